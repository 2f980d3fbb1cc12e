/*
 * Ignores the error passed to accept; the failed operation then leaves no trace and no visible
 * message.
 */
package app.settings;

import io.reactivex.functions.Consumer;

// it's silent
public final class SilentErrorConsumer6<T> implements Consumer {

    public static final SilentErrorConsumer6 INSTANCE = new SilentErrorConsumer6<>();


    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
    }
}
