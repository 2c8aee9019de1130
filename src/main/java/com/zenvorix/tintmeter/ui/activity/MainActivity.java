/*
 * Main screen of a light meter: it takes an outdoor reading, then an indoor one, and shows their
 * ratio on a result page, with a banner ad whose personalization follows the user's consent.
 * onCreate injects the presenter, makes this activity both its view and its fragment host, shows
 * the outdoor fragment first and starts a consent-info request. setMaximum stores the outdoor
 * value and updateMeasurement the indoor value; updateMeasurement then computes the percentage and
 * passes it through the presenter's view to showResult, which swaps in a fresh result fragment.
 * Loading, pausing and destroying the banner all go through the AdView cached by findCachedView.
 */
package com.zenvorix.tintmeter.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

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

import kotlin.jvm.internal.Intrinsics;

import unnamed.ConsentUpdateListener;
import unnamed.FragmentHost;
import unnamed.IndoorMeasurementFragment;
import unnamed.MeasurementPresenter;
import unnamed.MeasurementView;
import unnamed.OutdoorMeasurementFragment;
import unnamed.ResultFragment;
import unnamed.VibrationPresenter;

public final class MainActivity extends BaseActivity implements MeasurementView, FragmentHost {

    /**
     * Created lazily by findCachedView; maps a view id to the view found for it.
     */
    public HashMap viewCache;
    @Inject
    public VibrationPresenter presenter;
    public ConsentForm consentForm;
    /**
     * Each fragment is found again under these tags, so repeated calls reuse it instead of adding
     * a second copy.
     */
    public final String outdoorTag = "outdoorMeasurement";
    public final String indoorTag = "indoorMeasurement";
    public final String resultTag = "result";

    @Override
    public void setMaximum(int maxLux) {
        VibrationPresenter mPresenter = this.presenter;
        // If the presenter is null, injection did not fill it, and the Kotlin
        // uninitialized-property exception is thrown instead of a NullPointerException.
        if (mPresenter != null) {
            // The maximum reading is the outdoor one and updateMeasurement stores the indoor one, so
            // the ratio divides the later reading by this one.
            mPresenter.outdoorLux = maxLux;
            mPresenter.vibrate();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void updateMeasurement(int value) {
        VibrationPresenter mPresenter = this.presenter;
        if (mPresenter != null) {
            mPresenter.indoorLux = value;
            mPresenter.vibrate();
            // Both values are read back from the presenter, so the ratio uses whatever outdoor
            // value setMaximum stored last.
            int indoorLux = mPresenter.indoorLux;
            int outdoorLux = mPresenter.outdoorLux;
            // The values are converted to float so the division keeps fractions: outdoor 2000 and
            // indoor 500 give 500 / 2000 * 100 = 25.0, where integer division would give 0. An
            // outdoor value of 0 or less gives a ratio of 0 instead of a float division that would
            // yield infinity or NaN.
            float indoorValue = indoorLux;
            float outdoorValue = outdoorLux;
            // Ratio of the two readings in percent
            mPresenter.ratio = outdoorValue > 0 ? (indoorValue / outdoorValue) * 100.0F : 0F;
            // The result reaches the screen through the presenter's view, which onCreate set to
            // this activity; if the view is null, nothing is shown.
            MeasurementView view = mPresenter.view;
            if (view != null) {
                view.showResult(outdoorLux, indoorLux, mPresenter.ratio);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void showIndoorFragment() {
        // Reuses the fragment already registered under indoorTag; a new instance is only added to
        // the container when it is not attached yet.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(indoorTag);
        if (fragment == null) {
            fragment = new IndoorMeasurementFragment();
        }
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(mTransaction, "supportFragmentManager.beginTransaction()");
        if (!fragment.isAdded()) {
            mTransaction.add(R.id.fragmentContainer, fragment, indoorTag);
        }
        // show is applied in both cases, so a fragment that had been hidden becomes visible again.
        mTransaction.show(fragment);
        mTransaction.commit();
        // Runs the commit at once, so the fragment is attached when this method returns and a
        // later findFragmentByTag finds it.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void showOutdoorFragment() {
        // Same steps as showIndoorFragment, using outdoorTag and the outdoor fragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(outdoorTag);
        if (fragment == null) {
            fragment = new OutdoorMeasurementFragment();
        }
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(mTransaction, "supportFragmentManager.beginTransaction()");
        if (!fragment.isAdded()) {
            mTransaction.add(R.id.fragmentContainer, fragment, outdoorTag);
        }
        mTransaction.show(fragment);
        mTransaction.commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    public final void showConsentForm() {
        URL privacyUrl;
        // The URL is a constant literal, so the catch only logs; if it did run, a null privacy URL
        // would be passed to the form builder.
        try {
            privacyUrl = new URL("https://policy.example/privacy");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            privacyUrl = null;
        }
        // The form offers both personalized and non-personalized choices. It is stored in
        // consentForm before load() is called, because onConsentFormLoaded reads that field to
        // show the form.
        consentForm = new ConsentForm.Builder(this, privacyUrl).withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
                ConsentForm form = MainActivity.this.consentForm;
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
                // Only PERSONALIZED asks for personalized ads; UNKNOWN and NON_PERSONALIZED fall
                // back to non-personalized ones, and a null status loads no ad at all.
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
                // A form error still loads a banner, without personalization.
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

    /**
     * Builds one request for the main banner; the extras bundle is attached only when
     * isPersonalized is false.
     */
    public final void loadAds(boolean isPersonalized) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (!isPersonalized) {
            // Ask for non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        ((AdView) findCachedView(R.id.mainAdView)).loadAd(builder.build());
    }

    @Override
    public void showResult(int outdoorLux, int indoorLux, float ratio) {
        // A new result fragment is added on every call, in place of the one found under its tag.
        ResultFragment resultFragment = ResultFragment.Companion.newInstance(outdoorLux, indoorLux, ratio);
        // The old result is removed and the new one added in a single transaction. The outdoor and
        // indoor fragments are neither removed nor hidden here, so the result is added on top of
        // them in the same container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        Fragment oldResult = getSupportFragmentManager().findFragmentByTag(resultTag);
        if (oldResult != null) {
            transaction.remove(oldResult);
        }
        transaction.add(R.id.fragmentContainer, resultFragment, resultTag);
        transaction.show(resultFragment);
        transaction.commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached and released, then the banner is destroyed, then the
        // superclass tears down; a null presenter throws before super.onDestroy is reached.
        VibrationPresenter mPresenter = this.presenter;
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = this.presenter;
            if (mPresenter != null) {
                mPresenter.release();
                ((AdView) findCachedView(R.id.mainAdView)).destroy();
                super.onDestroy();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    /**
     * The banner is paused before the superclass pauses, and onResume resumes it only after the
     * superclass has resumed.
     */
    @Override
    public void onPause() {
        ((AdView) findCachedView(R.id.mainAdView)).pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AdView) findCachedView(R.id.mainAdView)).resume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // inject(this) runs before super.onCreate; the checks below throw if it left presenter
        // null.
        inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MeasurementPresenter mPresenter = this.presenter;
        if (mPresenter != null) {
            mPresenter.view = this;
            mPresenter.host = this;
            mPresenter = this.presenter;
            if (mPresenter != null) {
                // The host read back here is this activity, set just above, so the first screen
                // shown is the outdoor measurement.
                FragmentHost host = (FragmentHost) mPresenter.host;
                if (host != null) {
                    host.showOutdoorFragment();
                }
                // The consent result for the listed publisher id is handled by
                // ConsentUpdateListener, which receives this activity; this method itself loads no
                // ad.
                final ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
                String[] publisherIds = new String[]{"pub-0000000000000000"};
                consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentUpdateListener(this));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;

            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the main menu; a null menu throws the Kotlin null-parameter exception.
        if (menu != null) {
            getMenuInflater().inflate(R.menu.main, menu);
            return true;
        } else {
            Intrinsics.checkNotNullParameter(menu, "menu");
            throw null;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            // Only the settings item opens SettingsActivity, but true is returned for every item,
            // so each selection counts as handled here.
            if (item.getItemId() == R.id.settings) {
                startActivity(new Intent(this, SettingsActivity.class));
            }
            return true;
        } else {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }

    }

    // Looks up a view by id once and caches it
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Ids are autoboxed as keys. A null result from findViewById is stored too, but get
        // returns null for it again, so the next call repeats the lookup.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
