package app.fit.observers;

/**
 * An observer list that also keeps the last dispatched value, so it can be read later.
 */
public final class ValueStore<T> extends ObserverList<T> {
    /** Null until the first dispatch. */
    public T value;

    @Override
    public void dispatch(T event) {
        this.value = event;
        super.dispatch(event);
    }
}
