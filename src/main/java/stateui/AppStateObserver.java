/*
 * Observer that passes each emitted AppState, together with the activity it was built with, to
 * AppStateApplier, which sets the activity's title from it.
 */
package stateui;

import android.app.Activity;

import androidx.lifecycle.Observer;

import state.AppState;

import ui.AppStateApplier;

/**
 * Applies each new state to the activity.
 */
public final class AppStateObserver implements Observer<AppState> {
    public final Activity activity;

    public AppStateObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(AppState state) {
        AppStateApplier.apply(activity, state);
    }
}
