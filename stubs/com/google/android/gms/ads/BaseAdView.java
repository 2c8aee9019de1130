// Stand-in for Google Mobile Ads (not served here): a plain placeholder view that keeps the request
// it was asked to load and the state its host set.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BaseAdView extends TextView {
    public AdRequest adRequest;
    public AdSize adSize;
    public String adUnitId;
    public boolean paused;
    public boolean destroyed;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        setText("Ad");
    }

    /**
     * Only records the request; the real SDK fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        adRequest = request;
        setText(request.getNetworkExtrasBundle(com.google.ads.mediation.admob.AdMobAdapter.class) == null ? "Ad" : "Ad (non-personalized)");
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
