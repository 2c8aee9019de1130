/*
 * Settings screen with a button that opens the publisher's store listings, a button that reopens
 * the ad consent form, and its own banner ad. onCreate injects the presenter, makes this activity
 * its view and host, calls load, enables the up button, wires both buttons to onClick and requests
 * consent info through SettingsConsentListener. Consent and ads follow the same flow as the main
 * screen: the status chosen in the form decides whether loadAds asks for personalized ads in
 * settingsAdView. onDestroy destroys the banner and then detaches the presenter.
 */
package com.zenvorix.tintmeter.ui.activity;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenvorix.tintmeter.R;
import com.zenvorix.tintmeter.ui.activity.base.BaseActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AdsView;
import unnamed.MeasurementPresenter;
import unnamed.SettingsConsentListener;
import unnamed.SettingsPresenter;
import unnamed.SettingsView;

public final class SettingsActivity extends BaseActivity implements SettingsView, AdsView, View.OnClickListener {

    /**
     * Filled on demand by findCachedView.
     */
    public HashMap viewCache;
    @Inject
    public SettingsPresenter presenter;
    public ConsentForm consentForm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // A null presenter skips the whole block and reaches the throw after it.
        SettingsPresenter mPresenter = this.presenter;
        if (mPresenter != null) {
            mPresenter.view = this;
            mPresenter.host = this;
            mPresenter = this.presenter;
            if (mPresenter != null) {
                // load() is called only after view and host are assigned.
                mPresenter.load();
                setTitle(R.string.settings);
                // getActionBar returns null when the window has no framework action bar, so both
                // calls are guarded.
                ActionBar actionBar = getActionBar();
                if (actionBar != null) {
                    actionBar.setHomeButtonEnabled(true);
                }
                ActionBar actionBar1 = getActionBar();
                if (actionBar1 != null) {
                    actionBar1.setDisplayHomeAsUpEnabled(true);
                }

                // Both buttons share this activity as their click listener; onClick tells them
                // apart by id.
                findCachedView(R.id.moreAppsButton).setOnClickListener(this);
                findCachedView(R.id.adsSettingsButton).setOnClickListener(this);
                final ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
                String[] publisherIds = new String[]{"pub-0000000000000000"};
                // Unlike on the main screen, this listener also receives the ConsentInformation
                // instance.
                consentInformation.requestConsentInfoUpdate(publisherIds, new SettingsConsentListener(this, consentInformation));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        }

        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    /**
     * The extras bundle is attached only when isPersonalized is false; otherwise the plain request
     * is sent to settingsAdView.
     */
    public final void loadAds(boolean isPersonalized) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (!isPersonalized) {
            // Ask for non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        ((AdView) findCachedView(R.id.settingsAdView)).loadAd(builder.build());
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            // Any id other than the two buttons throws NoWhenBranchMatchedException, so each new
            // view given this listener needs its own case here.
            switch (view.getId()) {
                case R.id.moreAppsButton:

                    // Open the store app, falling back to the web store
                    try {
                        // If no app handles the market scheme, startActivity throws
                        // ActivityNotFoundException and the https address is tried; a failure on
                        // that second attempt propagates.
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://search?q=pub:SampleDeveloper"));
                        this.startActivity(marketIntent);
                    } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                        this.startActivity(intent);
                    }

                    break;
                case R.id.adsSettingsButton:

                    // Reopens the consent form; its outcome reloads this screen's banner through
                    // loadAds.
                    this.showConsentForm();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
    }


    public final void showConsentForm() {
        URL privacyUrl;
        try {
            privacyUrl = new URL("https://policy.example/privacy");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            privacyUrl = null;
        }
        // consentForm is assigned before load() because onConsentFormLoaded reads that field to
        // show the form.
        consentForm = new ConsentForm.Builder(this, privacyUrl).withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
                ConsentForm form = SettingsActivity.this.consentForm;
                if (form != null) {
                    form.show();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }

            @Override
            public void onConsentFormOpened() {

            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                // Only PERSONALIZED leads to a personalized request; UNKNOWN and NON_PERSONALIZED
                // fall back to non-personalized ads, and a null status loads nothing.
                if (consentStatus != null) {
                    switch (consentStatus) {
                        case UNKNOWN:
                            loadAds(false);
                            return;
                        case NON_PERSONALIZED:
                            loadAds(false);
                            return;
                        case PERSONALIZED:
                            loadAds(true);
                            return;
                    }
                }

            }

            @Override
            public void onConsentFormError(String errorDescription) {
                // An error while loading the form still loads a non-personalized banner.
                loadAds(false);
            }
        }).withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();
        if (consentForm != null) {
            consentForm.load();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        ((AdView) findCachedView(R.id.settingsAdView)).destroy();
        // The banner is destroyed before the presenter check, so it is torn down even if a null
        // presenter then throws; unlike on the main screen, the presenter is only detached, not
        // released.
        MeasurementPresenter mPresenter = this.presenter;
        if (mPresenter != null) {
            mPresenter.detach();
            super.onDestroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    /**
     * The banner follows the activity lifecycle: it is paused before super.onPause and resumed
     * after super.onResume.
     */
    @Override
    public void onPause() {
        ((AdView) findCachedView(R.id.settingsAdView)).pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AdView) findCachedView(R.id.settingsAdView)).resume();
    }

    // Looks up a view by id once and caches it
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null result from findViewById is cached as well, but get returns null for it, so the
        // lookup is repeated on each call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
