/*
 * Coroutine body of the indoor view model that asks the sensor repository whether a light sensor
 * exists. Only when none exists does it post a one-off dialog event; with a sensor, nothing is
 * posted.
 */
package indoor;

import com.zenvorix.tintmeter.presentation.indoorMeasurement.IndoorMeasurementViewModel;

import event.Event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Raises the dialog event when the phone has no light sensor.
 */
public final class RefreshTask extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IndoorMeasurementViewModel owner;

    public RefreshTask(IndoorMeasurementViewModel owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (!owner.sensorRepository.hasSensor()) {
            // Wrapping Unit in an Event hands the content out once: a second
            // getContentIfNotHandled on the same Event returns null, so an observer attached again
            // does not repeat the dialog.
            owner.showDialogEvent.setValue(new Event<>(Unit.INSTANCE));
        }
        return Unit.INSTANCE;
    }
}
