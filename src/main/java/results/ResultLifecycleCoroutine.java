/*
 * Coroutine body for the result fragment that requests a banner ad and makes a tap on the result
 * value set a fresh Event on the view model's navigation events. It returns Unit without
 * suspending, and the constructor's continuation is not kept.
 */
package results;

import com.google.android.gms.ads.AdRequest;
import com.zenvorix.tintmeter.R;
import com.zenvorix.tintmeter.presentation.result.ResultFragment;

import event.Event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Once started, loads the banner and lets a tap on the result raise the navigation event.
 */
public final class ResultLifecycleCoroutine extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ResultFragment owner;

    public ResultLifecycleCoroutine(ResultFragment owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        owner.adView.loadAd(new AdRequest.Builder().build());
        // requireView throws while the fragment has no view, so this must run after the view
        // exists; each tap sets a new Event object.
        owner.requireView().findViewById(R.id.resultValueText).setOnClickListener(
                view -> owner.getViewModel().navigationEvents.setValue(new Event<>(Unit.INSTANCE)));
        return Unit.INSTANCE;
    }
}
