package observer;

import androidx.lifecycle.Observer;

import event.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the content of each event that is not yet handled to the handler.
 */
public final class EventObserver<T> implements Observer<Event<T>> {
    private final Function1<T, Unit> handler;

    public EventObserver(Function1<T, Unit> handler) {
        this.handler = handler;
    }

    @Override
    public void onChanged(Event<T> event) {
        T content = event.getContentIfNotHandled();
        // Null means the event was already handled, so redelivery after re-subscription does not
        // call the handler again.
        if (content != null) {
            handler.invoke(content);
        }
    }
}
