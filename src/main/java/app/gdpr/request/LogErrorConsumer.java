/*
 * Shared consumer that does nothing with its input. It serves as the error handler when the stored
 * email is loaded on resume.
 */
package app.gdpr.request;

import io.reactivex.functions.Consumer;

public final class LogErrorConsumer<T> implements Consumer {
    public static final LogErrorConsumer instance;

    @Override
    public void accept(Object it) {
    }

    static {
        instance = new LogErrorConsumer();
    }
}
