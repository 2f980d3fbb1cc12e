/*
 * A shared success consumer: accept casts the emitted value to kotlin.Unit and discards it.
 */
package app.onboarding.welcome;

public final class IgnoreResultConsumer<T> implements io.reactivex.functions.Consumer {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer<>();

    @Override
    public void accept(Object obj) {
        kotlin.Unit unit = (kotlin.Unit) obj;
    }
}
