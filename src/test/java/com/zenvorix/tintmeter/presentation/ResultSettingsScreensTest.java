package com.zenvorix.tintmeter.presentation;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import calibration.CalibrationStore;

import com.google.android.gms.ads.AdView;
import com.zenvorix.tintmeter.R;

import data.SettingsRepository;

import domain.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The result and settings screens on stored readings of 1000 lux outside, 350 inside.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultSettingsScreensTest {

    @Test
    public void result() {
        Activity activity = show(R.id.resultFragment);
        TextView result = activity.findViewById(R.id.resultValueText);
        assertEquals("35 %", result.getText().toString());
        assertNotNull(((AdView) ((ViewGroup) activity.findViewById(R.id.ad_view_container)).getChildAt(0)).adRequest);
        result.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.settingsFragment, Navigation.findNavController(activity, android.R.id.content).getCurrentDestination().getId());
    }

    @Test
    public void settings() {
        Activity activity = show(R.id.settingsFragment);
        assertEquals("Inside: 32.5 fc", ((TextView) activity.findViewById(R.id.latestReadingText)).getText().toString());
        assertEquals("Outside: 92.9 fc\nInside: 32.5 fc", ((TextView) activity.findViewById(R.id.readingsText)).getText().toString());
        assertEquals("Calibration saved", ShadowToast.getTextOfLatestToast());
        assertEquals(350f, new SettingsRepository(activity).get(CalibrationStore.CALIBRATION_LUX), 0f);
    }

    private static Activity show(int destination) {
        SettingsRepository store = new SettingsRepository(RuntimeEnvironment.getApplication());
        store.put(PreferenceStore.OUTDOOR_LUX, 1000f);
        store.put(PreferenceStore.INDOOR_LUX, 350f);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        NavGraph graph = host.getNavController().getNavInflater().inflate(R.xml.nav_app);
        graph.setStartDestination(destination);
        host.getNavController().setGraph(graph);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
