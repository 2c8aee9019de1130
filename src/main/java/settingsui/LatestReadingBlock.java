/*
 * LiveData builder block for the settings view model: it reads the indoor lux from the preference
 * store and emits it as a single Reading labelled "Inside".
 */
package settingsui;

import androidx.lifecycle.LiveDataScope;

import com.zenvorix.tintmeter.presentation.settings.SettingsViewModel;

import domain.PreferenceStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import models.Reading;

/**
 * Emits the latest stored reading, the indoor one, while the screen observes it.
 */
public final class LatestReadingBlock extends Lambda<Object> implements Function2<LiveDataScope<Reading>, Continuation<? super Unit>, Object> {
    public final SettingsViewModel owner;

    public LatestReadingBlock(SettingsViewModel owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(LiveDataScope<Reading> scope, Continuation<? super Unit> continuation) {
        // The lux is read each time the block runs, so it reflects the store at that moment;
        // emit's result is returned as the block's own.
        return scope.emit(new Reading("Inside", owner.preferenceStore.get(PreferenceStore.INDOOR_LUX)), continuation);
    }
}
