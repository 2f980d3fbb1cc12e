/*
 * A shared consumer that ignores every value, for subscriptions whose results need no handling.
 */
package app.account;

import io.reactivex.functions.Consumer;

public final class NoOpUnitConsumer<T> implements Consumer {
    public static final NoOpUnitConsumer instance = new NoOpUnitConsumer();

    @Override
    public void accept(Object it) {
    }
}
