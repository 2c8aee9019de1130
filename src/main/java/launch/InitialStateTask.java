/*
 * Coroutine body of the launch view model that builds an AppState from whether the sensor
 * repository reports a light sensor. It returns that state as the coroutine's result instead of
 * Unit, which is why its continuation is typed with AppState.
 */
package launch;

import com.zenvorix.tintmeter.presentation.LaunchViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import state.AppState;

/**
 * Reads the state the activity starts with.
 */
public final class InitialStateTask extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super AppState>, Object> {
    public final LaunchViewModel owner;

    public InitialStateTask(LaunchViewModel owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super AppState> continuation) {
        return new AppState(owner.sensorRepository.hasSensor());
    }
}
