/*
 * Consent callback for the settings activity: personalized and non-personalized statuses load ads
 * of that kind, and a failed update loads non-personalized ads. Unlike ConsentUpdateListener, it
 * shows the form for an unknown status only when the request location is in the EEA or cannot be
 * told.
 */
package unnamed;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.zenvorix.tintmeter.ui.activity.SettingsActivity;

/**
 * Loads the settings banner as the user's consent allows; an unknown choice is asked for only where
 * the law may require it.
 */
public final class SettingsConsentListener implements ConsentInfoUpdateListener {

    private final SettingsActivity activity;
    private final ConsentInformation consentInformation;

    public SettingsConsentListener(SettingsActivity activity, ConsentInformation consentInformation) {
        this.activity = activity;
        this.consentInformation = consentInformation;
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
            default:
                // Outside the EEA, an unknown status loads personalized ads without asking; inside
                // it, or when the location is unknown, the form is shown.
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    activity.showConsentForm();
                } else {
                    activity.loadAds(true);
                }
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        activity.loadAds(false);
    }
}
