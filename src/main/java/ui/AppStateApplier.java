package ui;

import android.app.Activity;

import com.zenvorix.tintmeter.R;

import state.AppState;

public final class AppStateApplier {

    /**
     * Tells the user in the title when the phone has no light sensor to measure with.
     */
    public static void apply(Activity activity, AppState state) {
        // Sets a string resource id, so the title follows the current locale.
        activity.setTitle(state.hasLightSensor ? R.string.app_name : R.string.no_light_sensor);
    }
}
