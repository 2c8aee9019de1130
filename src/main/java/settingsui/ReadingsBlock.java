/*
 * LiveData builder block for the settings view model: it clears the isLoading flag that
 * InitialLoadBlock raises, then emits a two-item list read from the settings repository, the
 * outdoor reading first and the indoor one second.
 */
package settingsui;

import androidx.lifecycle.LiveDataScope;

import com.zenvorix.tintmeter.presentation.settings.SettingsViewModel;

import domain.PreferenceStore;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import models.Reading;

/**
 * Loads the stored outdoor and indoor readings while the screen observes them.
 */
public final class ReadingsBlock extends Lambda<Object> implements Function2<LiveDataScope<List<Reading>>, Continuation<? super Unit>, Object> {
    public final SettingsViewModel owner;

    public ReadingsBlock(SettingsViewModel owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(LiveDataScope<List<Reading>> scope, Continuation<? super Unit> continuation) {
        // The flag is cleared before the emit, so loading ends just ahead of the new list.
        owner.isLoading.setValue(false);
        // Arrays.asList gives a fixed-size list: entries can be read but not added or removed.
        return scope.emit(Arrays.asList(new Reading("Outside", owner.settingsRepository.get(PreferenceStore.OUTDOOR_LUX)),
                new Reading("Inside", owner.settingsRepository.get(PreferenceStore.INDOOR_LUX))), continuation);
    }
}
