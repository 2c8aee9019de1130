/*
 * Coroutine body for the settings view model that copies the stored indoor lux into the
 * calibration store, with the isSaving flag raised around the write, and then sets a
 * measurement-state event. Nothing here suspends, so all four steps run in one pass.
 */
package settingsui;

import calibration.CalibrationStore;

import com.zenvorix.tintmeter.presentation.settings.SettingsViewModel;

import domain.PreferenceStore;

import event.Event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Saves the latest reading, the indoor one, as the calibration and raises the measurement state.
 */
public final class UpdateBlock extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SettingsViewModel owner;

    public UpdateBlock(SettingsViewModel owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        owner.isSaving.setValue(true);
        owner.calibrationStore.put(CalibrationStore.CALIBRATION_LUX, owner.preferenceStore.get(PreferenceStore.INDOOR_LUX));
        owner.isSaving.setValue(false);
        // The event is set after the flag is cleared, so anything reacting to it sees saving
        // already finished.
        owner.measurementState.setValue(new Event<>(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
