/*
 * Logs support-request subscription failures as Android warnings; HelpCenterWebListener passes the
 * shared instance to subscribe as its error handler.
 */
package app.support.config;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {

    public static final ErrorLogger instance = new ErrorLogger<>();

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        Log.w("ErrorLogger", "Support-request subscription failed", error);
    }
}
