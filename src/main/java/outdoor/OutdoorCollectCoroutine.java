/*
 * Coroutine body of the outdoor view model that turns the end of the countdown into a saved
 * reading. A permanent observer on progress acts only at 0: it saves the sensor source's highest
 * lux, then posts a result event and a navigation event, in that order.
 */
package outdoor;

import com.zenvorix.tintmeter.presentation.outdoorMeasurement.OutdoorMeasurementViewModel;

import domain.PreferenceStore;

import event.Event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stores each outdoor reading as its count ends and raises the result and navigation events.
 */
public final class OutdoorCollectCoroutine extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OutdoorMeasurementViewModel owner;

    public OutdoorCollectCoroutine(OutdoorMeasurementViewModel owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        owner.progress.observeForever(left -> {
            if (left == 0) {
                // Saving first matters, because OutdoorResultEventHandler reads OUTDOOR_LUX back
                // to show it and the result step divides by it.
                owner.settings.put(PreferenceStore.OUTDOOR_LUX, owner.sensorSource.getMaxLux());
                owner.resultEvents.setValue(new Event<>(Unit.INSTANCE));
                // Unlike the indoor step, this step sets no saved flag.
                owner.navigationEvents.setValue(new Event<>(Unit.INSTANCE));
            }
        });
        return Unit.INSTANCE;
    }
}
