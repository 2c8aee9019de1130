/*
 * Coroutine body for the result view model whose only effect is to stop the view model's sensor
 * manager. It returns Unit at once, so it never suspends.
 */
package results;

import com.zenvorix.tintmeter.presentation.result.ResultViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stops the light sensor: both readings are taken.
 */
public final class ResultSensorCoroutine extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ResultViewModel owner;

    public ResultSensorCoroutine(ResultViewModel owner, Continuation<?> continuation) {
        // The arity of two matches Function2: scope and continuation.
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        owner.sensorManager.stop();
        return Unit.INSTANCE;
    }
}
