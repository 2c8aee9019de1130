/*
 * Consent callback for the main activity: a personalized or non-personalized status loads ads of
 * that kind, any other status shows the consent form, and a failed update falls back to
 * non-personalized ads.
 */
package unnamed;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;
import com.zenvorix.tintmeter.ui.activity.MainActivity;

/**
 * Loads the main banner as the user's consent allows, asking for it while it is unknown.
 */
public final class ConsentUpdateListener implements ConsentInfoUpdateListener {

    private final MainActivity activity;

    public ConsentUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        switch (consentStatus) {
            case PERSONALIZED:
                activity.loadAds(true);
                break;
            case NON_PERSONALIZED:
                activity.loadAds(false);
                break;
            // This branch covers the unknown status and loads no ads itself.
            default:
                activity.showConsentForm();
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        activity.loadAds(false);
    }
}
