/*
 * Stateless singleton that ContentUpdateTask passes as the error callback of its subscribe. Errors
 * reaching it are discarded, not logged.
 */
package app.attribution;

import io.reactivex.functions.Consumer;

/**
 * Just ignore error if it occurs
 */
public final class ErrorLogConsumer<T extends Throwable> implements Consumer<T> {

    @Override
    public void accept(T o) {
    }

    ErrorLogConsumer() {
        super();
    }

    public static final ErrorLogConsumer INSTANCE;

    static {
        INSTANCE = new ErrorLogConsumer();
    }
}
