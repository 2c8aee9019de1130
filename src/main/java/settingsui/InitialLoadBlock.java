/*
 * Coroutine body for the settings view model that sets its isLoading flag to true and returns
 * without suspending. ReadingsBlock sets the same flag back to false before it emits the readings.
 */
package settingsui;

import com.zenvorix.tintmeter.presentation.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Marks the readings as loading until ReadingsBlock loads them.
 */
public final class InitialLoadBlock extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SettingsViewModel owner;

    public InitialLoadBlock(SettingsViewModel owner, Continuation<?> continuation) {
        // The arity of two matches the scope-plus-continuation call.
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        owner.isLoading.setValue(true);
        return Unit.INSTANCE;
    }
}
