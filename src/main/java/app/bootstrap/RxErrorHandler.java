package app.bootstrap;

import app.fit.RemoteLog;

import c.b.d.b_2;

import d.c.b.j;

/**
 * Sends every error that reaches this handler to RemoteLog. The argument is cast to Throwable.
 */
public final class RxErrorHandler<T> implements b_2 {
    public static final RxErrorHandler instance = new RxErrorHandler();

    @Override
    public void accept(Object t) {
        RemoteLog.Companion companion = RemoteLog.companion;
        j.a(t, "it");
        companion.logThrowable((Throwable) t);
    }
}
