/*
 * A shared error consumer for subscriptions: accept casts the value to Throwable and does nothing
 * more.
 */
package app.onboarding.welcome;

public final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
