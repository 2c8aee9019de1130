/*
 * Coroutine body of the outdoor view model that asks its sensor manager whether a light sensor
 * exists. Only when none exists does it post a one-off error event.
 */
package outdoor;

import com.zenvorix.tintmeter.presentation.outdoorMeasurement.OutdoorMeasurementViewModel;

import event.Event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Raises the error event when the phone has no light sensor.
 */
public final class OutdoorSensorCoroutine extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OutdoorMeasurementViewModel owner;

    public OutdoorSensorCoroutine(OutdoorMeasurementViewModel owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The presence check goes through sensorManager, while the readings come from
        // sensorSource; both follow the light sensor contract.
        if (!owner.sensorManager.hasSensor()) {
            owner.errorEvents.setValue(new Event<>(Unit.INSTANCE));
        }
        return Unit.INSTANCE;
    }
}
