/*
 * Error handler that ignores its Throwable entirely: no log, no rethrow, no user feedback of any
 * kind.
 */
package app.settings;

import io.reactivex.functions.Consumer;

// it's silent
public final class SilentErrorConsumer4<T> implements Consumer {

    public static final SilentErrorConsumer4 INSTANCE = new SilentErrorConsumer4<>();


    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
    }
}
