/*
 * Handler for the outdoor navigation event, which is posted after the outdoor reading is saved. It
 * navigates from the fragment's navigation controller to the indoor measurement destination and
 * returns Unit.
 */
package outdoor;

import androidx.navigation.fragment.NavHostFragment;

import com.zenvorix.tintmeter.R;
import com.zenvorix.tintmeter.presentation.outdoorMeasurement.OutdoorMeasurementFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Moves on to the indoor screen.
 */
public final class OutdoorNavigationEventHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final OutdoorMeasurementFragment fragment;

    public OutdoorNavigationEventHandler(OutdoorMeasurementFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        // findNavController throws if the fragment is not hosted in a NavHostFragment.
        NavHostFragment.findNavController(fragment).navigate(R.id.indoorMeasurementFragment);
        return Unit.INSTANCE;
    }
}
