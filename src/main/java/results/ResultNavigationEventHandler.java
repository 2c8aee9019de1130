/*
 * Callback for the result screen's navigation event that navigates from the fragment it was built
 * with to the settings destination. Its Unit argument carries nothing.
 */
package results;

import androidx.navigation.fragment.NavHostFragment;

import com.zenvorix.tintmeter.R;
import com.zenvorix.tintmeter.presentation.result.ResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Goes on from the result to the settings screen.
 */
public final class ResultNavigationEventHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final ResultFragment fragment;

    public ResultNavigationEventHandler(ResultFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        // findNavController looks up from the fragment to its NavHostFragment and throws if none
        // hosts it.
        NavHostFragment.findNavController(fragment).navigate(R.id.settingsFragment);
        return Unit.INSTANCE;
    }
}
