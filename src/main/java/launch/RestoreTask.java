package launch;

import com.zenvorix.tintmeter.presentation.LaunchViewModel;

import event.Event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * After the activity is recreated, raises the navigation event that takes the user back to the
 * first screen, since a reading under way was lost with the old screens.
 */
public final class RestoreTask extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LaunchViewModel owner;

    public RestoreTask(LaunchViewModel owner, Continuation<?> continuation) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Raised with no condition. NavigationEventHandler pops back to the outdoor screen, and
        // the Event wrapper stops redelivery from repeating it.
        owner.navigationEvent.setValue(new Event<>(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
