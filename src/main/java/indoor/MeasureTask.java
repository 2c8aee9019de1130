/*
 * Coroutine body of the indoor view model that turns the end of the countdown into a saved
 * reading. It registers an observer on the progress LiveData that acts only when the value reaches
 * 0.
 */
package indoor;

import com.zenvorix.tintmeter.presentation.indoorMeasurement.IndoorMeasurementViewModel;

import domain.PreferenceStore;

import event.Event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stores each indoor reading as its count ends, marks it saved and raises the finish event.
 */
public final class MeasureTask extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IndoorMeasurementViewModel owner;

    public MeasureTask(IndoorMeasurementViewModel owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // observeForever needs no lifecycle owner, so this observer sees every progress value
        // posted while the view model holds it.
        owner.progress.observeForever(left -> {
            // Only 0 saves: a countdown of 3, 2, 1, 0 stores once, at the final value.
            if (left == 0) {
                // The lux is written before the flag and the event, so anything reacting to them
                // reads the new INDOOR_LUX.
                owner.settingsRepository.put(PreferenceStore.INDOOR_LUX, owner.sensorRepository.getMaxLux());
                owner.isSaved.setValue(true);
                owner.finishEvent.setValue(new Event<>(Unit.INSTANCE));
            }
        });
        return Unit.INSTANCE;
    }
}
