/*
 * Coroutine body of the launch view model that logs the app_open event through its analytics
 * tracker, with no parameters.
 */
package launch;

import com.zenvorix.tintmeter.presentation.LaunchViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Reports the app's start to analytics.
 */
public final class StartupTask extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LaunchViewModel owner;

    public StartupTask(LaunchViewModel owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each run logs once, so the number of events equals how often the view model starts this
        // task.
        owner.analyticsTracker.track("app_open");
        return Unit.INSTANCE;
    }
}
