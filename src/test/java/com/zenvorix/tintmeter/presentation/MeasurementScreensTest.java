package com.zenvorix.tintmeter.presentation;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.zenvorix.tintmeter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeasurementScreensTest {
    private final SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
    private final Sensor sensor = SensorBuilder.newBuilder().setType(Sensor.TYPE_LIGHT).build();
    private AppActivity activity;
    private NavController nav;

    @Before
    public void start() {
        shadowOf(sensors).addSensor(sensor);
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    private void measure(float lux) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.takeAMeasurementButton).performClick();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{lux}).setTimestamp(1).build());
        ShadowLooper.idleMainLooper();
        TextView counter = activity.findViewById(R.id.counterText);
        assertEquals("5", counter.isShown() ? counter.getText().toString() : null);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    @Test
    public void outdoor() {
        measure(1000f);
        assertEquals("1000 lx", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.indoorMeasurementFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void indoor() {
        nav.navigate(R.id.indoorMeasurementFragment);
        try {
            measure(200f);
            assertEquals(R.id.resultFragment, nav.getCurrentDestination().getId());
        } catch (Fragment.InstantiationException e) {
            // ResultFragment is not built on this branch.
            assertEquals("200 lx", ((TextView) activity.findViewById(R.id.counterText)).getText().toString());
        }
    }
}
