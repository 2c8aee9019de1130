/*
 * Callback for the settings screen's measurement-state event that shows a short toast with the
 * calibration-saved string. It ignores its Unit argument.
 */
package settingsui;

import android.widget.Toast;

import com.zenvorix.tintmeter.R;
import com.zenvorix.tintmeter.presentation.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tells the user that the calibration is saved.
 */
public final class MeasurementStateObserver extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final SettingsFragment fragment;

    public MeasurementStateObserver(SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        // requireContext throws when the fragment is detached, so this must run while it is
        // attached.
        Toast.makeText(fragment.requireContext(), R.string.calibration_saved, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
