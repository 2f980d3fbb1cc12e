package app.settings;

import io.reactivex.functions.Consumer;

/**
 * Consumer that ignores the errors it receives.
 */
public final class NoOpErrorConsumer<T> implements Consumer<Throwable> {

    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    /**
     * Consumes the error and does nothing, so a failing stream ends silently.
     */
    @Override
    public void accept(Throwable th) {
    }

}
