/*
 * A shared consumer that does nothing with any value it receives.
 */
package app.account;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer<T> implements Consumer {
    public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer();

    @Override
    public void accept(Object it) {
    }
}
