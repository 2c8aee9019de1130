/*
 * Handler for the result event that gets the vibrator system service from the fragment's context
 * and vibrates for 400 milliseconds.
 */
package results;

import android.content.Context;
import android.os.Vibrator;

import com.zenvorix.tintmeter.presentation.result.ResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Vibrates the phone when the result is ready, as the program does.
 */
public final class ResultEventHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final ResultFragment fragment;

    public ResultEventHandler(ResultFragment fragment) {
        // Arity 1 tells Kotlin's Lambda base that invoke takes one Unit argument; the handler
        // ignores that argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        ((Vibrator) fragment.requireContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(400);
        return Unit.INSTANCE;
    }
}
