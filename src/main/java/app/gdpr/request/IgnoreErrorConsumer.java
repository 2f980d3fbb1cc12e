/*
 * Shared consumer that discards whatever it receives. It serves as the error handler when the
 * email is sent on each edit.
 */
package app.gdpr.request;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer instance;

    @Override
    public void accept(Object it) {
    }

    static {
        instance = new IgnoreErrorConsumer();
    }
}
