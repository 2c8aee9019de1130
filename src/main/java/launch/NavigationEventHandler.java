/*
 * Handler that pops the nav_host_fragment back stack down to the outdoor measurement destination.
 * Passing false for inclusive keeps that destination on the stack, so it becomes the visible
 * screen.
 */
package launch;

import androidx.navigation.Navigation;

import com.zenvorix.tintmeter.R;
import com.zenvorix.tintmeter.presentation.AppActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Goes back to the first screen, the outdoor measurement.
 */
public final class NavigationEventHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final AppActivity activity;

    public NavigationEventHandler(AppActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Unit unit) {
        // If that destination is not on the stack, popBackStack returns false and the stack is
        // left unchanged.
        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack(R.id.outdoorMeasurementFragment, false);
        return Unit.INSTANCE;
    }
}
