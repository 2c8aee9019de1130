/*
 * Coroutine body of the indoor view model. It passes the view model, its sensor repository and its
 * loading, recording and saved LiveData to Countdown.stop.
 */
package indoor;

import com.zenvorix.tintmeter.presentation.indoorMeasurement.IndoorMeasurementViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import util.Countdown;

/**
 * Stops a reading under way when the screen is left, and drops its flags and saved mark.
 */
public final class PauseTask extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IndoorMeasurementViewModel owner;

    public PauseTask(IndoorMeasurementViewModel owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The outdoor stop call passes calibrating and measuring in place of isSaved, so each
        // argument list follows its own view model's LiveData.
        Countdown.stop(owner, owner.sensorRepository, owner.isLoading, owner.isRecording, owner.isSaved);
        return Unit.INSTANCE;
    }
}
