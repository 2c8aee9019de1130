package event;

/**
 * A value for a one-off event: it is handed out once, however often LiveData delivers it.
 */
public final class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content once and null after that, so a null content looks the same as an event
     * already handled.
     */
    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
