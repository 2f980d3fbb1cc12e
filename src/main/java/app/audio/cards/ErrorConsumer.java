package app.audio.cards;

import io.reactivex.functions.Consumer;

/** Error handler that ignores the error it receives. */
public final class ErrorConsumer<T> implements Consumer {
    /**
     * Shared instance that holds no state, so one instance serves every subscription.
     */
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    public ErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
