/*
 * Error consumer that returns without acting, so failures on its subscription go unreported and
 * uncaught.
 */
package app.settings;

import io.reactivex.functions.Consumer;

// it's silent
public final class SilentErrorConsumer9<T> implements Consumer {

    public static final SilentErrorConsumer9 INSTANCE = new SilentErrorConsumer9<>();


    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
    }
}
