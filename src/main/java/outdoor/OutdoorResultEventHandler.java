/*
 * Handler for the outdoor result event. It reads OUTDOOR_LUX back from the view model's settings
 * and shows it, rounded, in a short toast.
 */
package outdoor;

import android.widget.Toast;

import com.zenvorix.tintmeter.presentation.outdoorMeasurement.OutdoorMeasurementFragment;

import domain.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the stored outdoor reading.
 */
public final class OutdoorResultEventHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final OutdoorMeasurementFragment fragment;

    public OutdoorResultEventHandler(OutdoorMeasurementFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        // Math.round on a float gives an int, so 10763.4 shows as "10763 lx"; a key never stored
        // shows as "0 lx".
        Toast.makeText(fragment.requireContext(), Math.round(fragment.getViewModel().settings.get(PreferenceStore.OUTDOOR_LUX)) + " lx", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
