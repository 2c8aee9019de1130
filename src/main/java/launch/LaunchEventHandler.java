package launch;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.zenvorix.tintmeter.presentation.AppActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Asks the user for consent to ads with the consent form, which keeps the choice.
 */
public final class LaunchEventHandler extends Lambda<Unit> implements Function1<Unit, Unit>, ConsentFormListener {
    public final AppActivity activity;

    public LaunchEventHandler(AppActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Unit unit) {
        // The form is kept on the activity so onConsentFormLoaded can show it. It offers both the
        // personalized and the non-personalized option.
        activity.consentForm = new ConsentForm.Builder(activity, null).withListener(this)
                .withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();
        // load() returns before the form is ready; the form appears only in onConsentFormLoaded.
        activity.consentForm.load();
        return Unit.INSTANCE;
    }

    @Override
    public void onConsentFormLoaded() {
        activity.consentForm.show();
    }

    @Override
    public void onConsentFormOpened() {
        // Nothing to do while the form is open.
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // The consent SDK keeps the choice; the banners read it for their next request.
    }

    @Override
    public void onConsentFormError(String reason) {
        // The choice stays unknown, so the banners ask for non-personalized ads.
    }
}
