/*
 * Handler for the indoor no-sensor event. It builds and shows an alert dialog with the
 * no_light_sensor string in the fragment's context, then returns Unit for the Kotlin function
 * type.
 */
package indoor;

import android.app.AlertDialog;

import com.zenvorix.tintmeter.R;
import com.zenvorix.tintmeter.presentation.indoorMeasurement.IndoorMeasurementFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tells the user in a dialog that the phone has no light sensor.
 */
public final class ShowDialogHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final IndoorMeasurementFragment fragment;

    public ShowDialogHandler(IndoorMeasurementFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        // requireContext throws if the fragment is no longer attached when the event arrives.
        new AlertDialog.Builder(fragment.requireContext()).setMessage(R.string.no_light_sensor).show();
        return Unit.INSTANCE;
    }
}
