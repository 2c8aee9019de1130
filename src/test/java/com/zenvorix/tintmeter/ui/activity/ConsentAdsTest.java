/*
 * Robolectric tests of how MainActivity and SettingsActivity ask for ad consent and load their
 * banners to match it. Each test either stores a consent status first or leaves it unknown, then
 * starts an activity and reads what its AdView was asked to load. A load with no AdMob extras
 * bundle counts as personalized, one with the bundle as non-personalized, and no load yet as null,
 * so one helper covers every case. Dialog buttons are pressed on the latest AlertDialog shown, and
 * the main looper is idled so the work they post completes.
 */
package com.zenvorix.tintmeter.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.zenvorix.tintmeter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConsentUpdateListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsentAdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void consent(ConsentStatus status) {
        // Stores the status in ConsentInformation before an activity is built, so the activity
        // finds a known choice at launch.
        ConsentInformation.getInstance(app).setConsentStatus(status);
    }

    /**
     * Whether the banner asked for personalized ads; null while it has loaded nothing.
     */
    private static Boolean personalized(Activity activity, int banner) {
        AdView adView = activity.findViewById(banner);
        // For example, a request whose AdMobAdapter extras hold npa set to 1 has a non-null
        // bundle, so this gives false.
        return adView.adRequest == null ? null : adView.adRequest.getNetworkExtrasBundle(AdMobAdapter.class) == null;
    }

    private static void choose(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling the main looper runs what the click posted, such as the banner load, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void unknownConsentShowsTheFormWhoseChoiceIsKeptAndLoadsTheBanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With consent unknown, the form is showing and the banner has not been asked to load
        // anything yet.
        assertNull(personalized(activity, R.id.mainAdView));
        // The negative button is the non-personalized choice.
        choose(DialogInterface.BUTTON_NEGATIVE);
        // A non-personalized load carries npa set to 1 in the AdMob extras, and the choice is
        // stored for later launches.
        assertEquals("1", ((AdView) activity.findViewById(R.id.mainAdView)).adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());
    }

    @Test
    public void aKnownChoiceLoadsTheBannerAtOnce() {
        consent(ConsentStatus.PERSONALIZED);
        // Each launch reads the stored choice: personalized loads with no extras, non-personalized
        // with them.
        assertTrue(personalized(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.mainAdView));
        consent(ConsentStatus.NON_PERSONALIZED);
        assertFalse(personalized(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.mainAdView));
        // Neither launch may show a consent dialog while the choice is already known.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFailedUpdateLoadsNonPersonalizedAds() {
        consent(ConsentStatus.PERSONALIZED);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Even with personalized consent stored, a failed consent update must reload the banner as
        // non-personalized; the reason string is only passed along.
        new ConsentUpdateListener(activity).onFailedToUpdateConsentInfo("offline");
        assertFalse(personalized(activity, R.id.mainAdView));
    }

    @Test
    public void theMenuOpensSettingsWhoseBannerFollowsTheConsent() {
        consent(ConsentStatus.PERSONALIZED);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the settings item must start SettingsActivity; Robolectric records the intent
        // instead of launching it, so the test builds the activity from that intent.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertEquals("Settings", settings.getTitle().toString());
        assertTrue(personalized(settings, R.id.settingsAdView));
    }

    @Test
    public void adsSettingsAsksAgainAndReloadsTheBanner() {
        SettingsActivity settings = settings();
        // Consent is unknown here, so the form opens at launch and is answered non-personalized
        // first.
        choose(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(personalized(settings, R.id.settingsAdView));
        // The ads settings button must show the form again, and a personalized answer must reload
        // the banner and overwrite the stored status.
        settings.findViewById(R.id.adsSettingsButton).performClick();
        choose(DialogInterface.BUTTON_POSITIVE);
        assertTrue(personalized(settings, R.id.settingsAdView));
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());
    }

    @Test
    public void moreAppsOpensTheStoreOrElseItsWebPage() {
        consent(ConsentStatus.PERSONALIZED);
        SettingsActivity settings = settings();
        settings.findViewById(R.id.moreAppsButton).performClick();
        // Without activity checks, the first click is recorded with the store URI even though
        // nothing resolves it.
        assertEquals("market://search?q=pub:SampleDeveloper", shadowOf(settings).getNextStartedActivity().getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // The web page is made resolvable and unresolvable intents now fail to start, so the store
        // URI fails and the second click must fall back to the web page.
        shadowOf(app).checkActivities(true);
        settings.findViewById(R.id.moreAppsButton).performClick();
        assertEquals(web.getDataString(), shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannersPauseResumeAndEndWithTheirScreen() {
        consent(ConsentStatus.PERSONALIZED);
        // Runs the same lifecycle checks on both activities, picking each one's banner id by its
        // class.
        for (ActivityController<?> controller : new ActivityController<?>[]{Robolectric.buildActivity(MainActivity.class), Robolectric.buildActivity(SettingsActivity.class)}) {
            AdView adView = controller.setup().get().findViewById(controller.get() instanceof MainActivity ? R.id.mainAdView : R.id.settingsAdView);
            controller.pause();
            assertTrue(adView.paused);
            controller.resume();
            assertFalse(adView.paused);
            // The controller needs the lifecycle in order, so pause and stop come before destroy,
            // which must reach the banner.
            controller.pause().stop().destroy();
            assertTrue(adView.destroyed);
        }
    }
}
