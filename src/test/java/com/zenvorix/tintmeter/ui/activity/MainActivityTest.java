/*
 * Robolectric tests of MainActivity's measuring flow, where each screen is a fragment looked up by
 * tag in the activity's fragment manager. setUp registers a light sensor before launch. A
 * measurement is a click on the screen's button, light events sent to the registered listeners,
 * then six seconds of main-looper time so the count runs out. The tests then check the vibration,
 * which screen is shown, the reading the presenter kept and that the sensor listener was removed.
 */
package com.zenvorix.tintmeter.ui.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenvorix.tintmeter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private SensorManager sensorManager;
    private Sensor light;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        light = SensorBuilder.newBuilder().setType(Sensor.TYPE_LIGHT).build();
        shadowOf(sensorManager).addSensor(light);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private View view(String tag, int id) {
        // A missing tag gives a null fragment and a NullPointerException, and requireView throws
        // if that fragment's view has not been created yet.
        return activity.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(id);
    }

    /**
     * Taps the screen's button, sends the readings and lets the count run out.
     */
    private void measure(String tag, float... readings) {
        view(tag, R.id.takeAMeasurementButton).performClick();
        send(readings);
    }

    private void send(float... readings) {
        for (float lux : readings) {
            // Each reading goes out as its own event, in the given order, to every listener
            // registered at that moment.
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[]{lux}).setTimestamp(1).build());
        }
        // Six seconds is longer than the count, which shows 5 when it starts, so the count
        // finishes within this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    private long vibrated() {
        long milliseconds = shadowOf((android.os.Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
        // Clears the recorded vibration so the next call sees only what happens after this one.
        ShadowVibrator.reset();
        return milliseconds;
    }

    @Test
    public void startsOnTheOutdoorScreenWithSettingsInTheMenu() {
        assertEquals("Measure the light outside", ((TextView) view("outdoorMeasurement", R.id.takeAMeasurementButton)).getText().toString());
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("Settings", menu.findItem(R.id.settings).getTitle().toString());
    }

    @Test
    public void measuresOutsideThenInsideAndShowsThePercentage() {
        measure("outdoorMeasurement", 1000f);
        // A finished measurement must vibrate for 400 ms and hand on to the indoor screen, whose
        // button is then visible.
        assertEquals(400, vibrated());
        assertEquals(View.VISIBLE, view("indoorMeasurement", R.id.takeAMeasurementButton).getVisibility());
        measure("indoorMeasurement", 350f);
        assertEquals(400, vibrated());
        // 350 lx inside against 1000 lx outside must read 35 %.
        assertEquals("35 %", ((TextView) view("result", R.id.resultValueText)).getText().toString());
        // A second result takes the place of the first one.
        activity.updateMeasurement(700);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> "result".equals(f.getTag())).count());
    }

    @Test
    public void countsDownAndHandsOnTheHighestReading() {
        view("outdoorMeasurement", R.id.takeAMeasurementButton).performClick();
        // idle runs only work that is due now, without moving the clock, so the count is checked
        // at its start.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, view("outdoorMeasurement", R.id.takeAMeasurementButton).getVisibility());
        assertEquals("5", ((TextView) view("outdoorMeasurement", R.id.counterText)).getText().toString());
        send(800f, 1000f, 600f);
        // Of 800, 1000 and 600 lx the presenter must keep the highest, 1000, and the sensor must
        // be unregistered once the count ends.
        assertEquals(1000, activity.presenter.outdoorLux);
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
    }

    @Test
    public void leavingTheScreenMidCountStopsTheSensorAndTheCount() {
        view("outdoorMeasurement", R.id.takeAMeasurementButton).performClick();
        assertFalse(shadowOf(sensorManager).getListeners().isEmpty());
        // Tearing the activity down mid-count must unregister the listener.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // After the time the count would have taken, no reading may have been handed on, so
        // outdoorLux stays 0.
        assertEquals(0, activity.presenter.outdoorLux);
    }
}
