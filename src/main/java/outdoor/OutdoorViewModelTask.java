/*
 * Coroutine body of the outdoor view model. It passes the view model, its sensor source and its
 * loading, recording, calibrating and measuring LiveData to Countdown.stop.
 */
package outdoor;

import com.zenvorix.tintmeter.presentation.outdoorMeasurement.OutdoorMeasurementViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import util.Countdown;

/**
 * Stops a reading left under way when the screen comes back.
 */
public final class OutdoorViewModelTask extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OutdoorMeasurementViewModel owner;

    public OutdoorViewModelTask(OutdoorMeasurementViewModel owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // No saved flag is passed here; the indoor stop call passes isSaved in place of
        // calibrating and measuring.
        Countdown.stop(owner, owner.sensorSource, owner.isLoading, owner.isRecording, owner.isCalibrating, owner.isMeasuring);
        return Unit.INSTANCE;
    }
}
