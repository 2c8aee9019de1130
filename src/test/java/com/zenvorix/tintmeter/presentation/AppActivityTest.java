/*
 * Robolectric tests that start AppActivity with a light sensor registered and drive its navigation
 * graph from the outdoor reading through the indoor reading and the result to settings. All tests
 * share one SensorManager shadow, one SettingsRepository and the NavController found on the
 * activity's nav host. Readings written to the repository, sensor events sent to the shadow and
 * destinations navigated to therefore all reach the same running activity. Later screens are
 * reached either by measuring on the screens before them or by seeding both readings and
 * navigating straight there.
 */
package com.zenvorix.tintmeter.presentation;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import calibration.CalibrationStore;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenvorix.tintmeter.R;

import data.SettingsRepository;

import domain.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The other version's screens, in AppActivity started directly.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private final SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
    /**
     * A light sensor built by Robolectric; start() must register it before the activity is set up,
     * since a launch with no light sensor shows a different title, as the launch test checks.
     */
    private final Sensor sensor = SensorBuilder.newBuilder().setType(Sensor.TYPE_LIGHT).build();
    /**
     * Reads and writes the stored readings and calibration through the test application, so the
     * asserts can check what the screens saved.
     */
    private final SettingsRepository store = new SettingsRepository(RuntimeEnvironment.getApplication());
    private ActivityController<AppActivity> controller;
    private AppActivity activity;
    private NavController nav;

    @Before
    public void start() {
        // Registered before setup(), which runs the activity through create, start and resume, so
        // the sensor is present when the activity is launched.
        shadowOf(sensors).addSensor(sensor);
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    private void show(int destination) {
        // Both readings are seeded before navigating so the destination shows figures from known
        // values: 1000 lx outside and 350 lx inside.
        store.put(PreferenceStore.OUTDOOR_LUX, 1000f);
        store.put(PreferenceStore.INDOOR_LUX, 350f);
        nav.navigate(destination);
        // Runs the work the navigation posted, so the new screen's views exist before the test
        // looks them up.
        ShadowLooper.idleMainLooper();
    }

    private void measure(float lux) {
        // Lets pending work finish so the current screen's button exists before it is clicked.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.takeAMeasurementButton).performClick();
        // One light event carrying the given lux, sent to every listener the click registered.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{lux}).setTimestamp(1).build());
        ShadowLooper.idleMainLooper();
        TextView counter = activity.findViewById(R.id.counterText);
        // The count must be on screen and start at 5; a hidden counter yields null, so the assert
        // fails rather than reading text that is not shown.
        assertEquals("5", counter.isShown() ? counter.getText().toString() : null);
        // Runs delayed tasks too, which lets the count run out and the reading be handed on
        // without waiting on a real clock.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    @Test
    public void launchAppliesItsStateAsksForConsentAndRestoresToTheFirstScreen() {
        assertEquals("Tint Meter", activity.getTitle().toString());
        assertEquals(R.id.outdoorMeasurementFragment, nav.getCurrentDestination().getId());
        // consentForm must have been built and a consent dialog must be showing right after
        // launch.
        assertTrue(activity.consentForm != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(FirebaseAnalytics.getInstance(activity).events.contains("app_open"));
        nav.navigate(R.id.indoorMeasurementFragment);
        // Recreating after moving to the indoor screen must bring the activity back on the outdoor
        // screen, checked on the new activity's own NavController.
        activity = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.outdoorMeasurementFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        shadowOf(sensors).removeSensor(sensor);
        // With the sensor removed, a fresh launch must show the no-sensor title instead of the app
        // name.
        assertEquals("No light sensor on this phone", Robolectric.buildActivity(AppActivity.class).setup().get().getTitle().toString());
    }

    @Test
    public void outdoorMeasuresAndHandsOnToIndoor() {
        measure(1000f);
        assertEquals("1000 lx", ShadowToast.getTextOfLatestToast());
        assertEquals(1000f, store.get(PreferenceStore.OUTDOOR_LUX), 0f);
        assertEquals(R.id.indoorMeasurementFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void indoorMeasuresAndFinishesOnTheResult() {
        nav.navigate(R.id.indoorMeasurementFragment);
        measure(200f);
        assertEquals(200f, store.get(PreferenceStore.INDOOR_LUX), 0f);
        assertEquals(R.id.resultFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void resultShowsTheTintAndGoesOnToSettings() {
        show(R.id.resultFragment);
        TextView result = activity.findViewById(R.id.resultValueText);
        // 350 lx inside against 1000 lx outside is expected to read 35 %, the inside reading as a
        // share of the outside one.
        assertEquals("35 %", result.getText().toString());
        // The banner is the first child of ad_view_container, found from the result text's parent;
        // a non-null request means a load was asked for.
        assertNotNull(((AdView) ((ViewGroup) ((ViewGroup) result.getParent()).findViewById(R.id.ad_view_container)).getChildAt(0)).adRequest);
        result.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void settingsShowsTheReadingsAndSavesTheCalibration() {
        show(R.id.settingsFragment);
        // Readings are shown in foot-candles, about 10.764 lx each: 350 lx gives 32.5 fc and 1000
        // lx gives 92.9 fc.
        assertEquals("Inside: 32.5 fc", ((TextView) activity.findViewById(R.id.latestReadingText)).getText().toString());
        assertEquals("Outside: 92.9 fc\nInside: 32.5 fc", ((TextView) activity.findViewById(R.id.readingsText)).getText().toString());
        assertEquals("Calibration saved", ShadowToast.getTextOfLatestToast());
        // The seeded indoor reading of 350 lx is what the screen is expected to save as the
        // calibration, with a toast saying so.
        assertEquals(350f, store.get(CalibrationStore.CALIBRATION_LUX), 0f);
    }
}
