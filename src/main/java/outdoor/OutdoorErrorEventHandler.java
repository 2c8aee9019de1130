/*
 * Handler for the outdoor no-sensor event. It shows a long toast with the no_light_sensor string
 * in the fragment's context, while the indoor screen answers the same case with an alert dialog.
 */
package outdoor;

import android.widget.Toast;

import com.zenvorix.tintmeter.R;
import com.zenvorix.tintmeter.presentation.outdoorMeasurement.OutdoorMeasurementFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tells the user that the phone has no light sensor.
 */
public final class OutdoorErrorEventHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final OutdoorMeasurementFragment fragment;

    public OutdoorErrorEventHandler(OutdoorMeasurementFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        Toast.makeText(fragment.requireContext(), R.string.no_light_sensor, Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
