/*
 * Handler run when the indoor reading finishes. It looks up the fragment's navigation controller,
 * navigates to the result destination and returns Unit, as the Kotlin function type needs.
 */
package indoor;

import androidx.navigation.fragment.NavHostFragment;

import com.zenvorix.tintmeter.R;
import com.zenvorix.tintmeter.presentation.indoorMeasurement.IndoorMeasurementFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Finishes the indoor step: moves on to the result screen.
 */
public final class FinishHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final IndoorMeasurementFragment fragment;

    public FinishHandler(IndoorMeasurementFragment fragment) {
        // Arity 1 tells Kotlin's Lambda base that invoke takes one argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        NavHostFragment.findNavController(fragment).navigate(R.id.resultFragment);
        return Unit.INSTANCE;
    }
}
