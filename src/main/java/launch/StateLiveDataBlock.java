/*
 * Block for a liveData builder in the launch view model. It builds an AppState from the sensor
 * check and emits it through the LiveDataScope. It returns the result of emit so the coroutine can
 * suspend on it and resume.
 */
package launch;

import androidx.lifecycle.LiveDataScope;

import com.zenvorix.tintmeter.presentation.LaunchViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import state.AppState;

/**
 * Emits the app's state to the activity while it observes it.
 */
public final class StateLiveDataBlock extends Lambda<Object> implements Function2<LiveDataScope<AppState>, Continuation<? super Unit>, Object> {
    public final LaunchViewModel owner;

    public StateLiveDataBlock(LaunchViewModel owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(LiveDataScope<AppState> scope, Continuation<? super Unit> continuation) {
        return scope.emit(new AppState(owner.sensorRepository.hasSensor()), continuation);
    }
}
