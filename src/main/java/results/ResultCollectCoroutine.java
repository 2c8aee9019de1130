/*
 * Coroutine body of the result view model. It reads both stored readings, computes the tint, logs
 * it, publishes the number and its summary text, clears loading and posts a one-off result event.
 */
package results;

import com.zenvorix.tintmeter.presentation.result.ResultViewModel;

import domain.PreferenceStore;

import event.Event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Turns the stored readings into the tint, indoor in percent of outdoor, and raises the result.
 */
public final class ResultCollectCoroutine extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ResultViewModel owner;

    public ResultCollectCoroutine(ResultViewModel owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        float outdoor = owner.settings.get(PreferenceStore.OUTDOOR_LUX);
        // The outdoor > 0 guard avoids dividing by zero when no outdoor reading was stored. For
        // example, indoor 300 and outdoor 1200 give 300 / 1200 * 100 = 25.
        float tint = outdoor > 0 ? owner.settings.get(PreferenceStore.INDOOR_LUX) / outdoor * 100.0F : 0F;
        owner.logger.log("Tint " + tint + " %");
        owner.tintValue.setValue(tint);
        // The int cast truncates, so 24.9 shows as "24 %".
        owner.summaryText.setValue((int) tint + " %");
        owner.isLoading.setValue(false);
        owner.resultEvents.setValue(new Event<>(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
