/*
 * Sends each error that RxJava passes to its global error handler on to remote logging.
 */
package app.bootstrap;

import app.fit.RemoteLog;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class RxErrorHandler<T> implements Consumer {
    public static final RxErrorHandler instance = new RxErrorHandler();

    @Override
    public void accept(Object t) {
        RemoteLog.Companion companion = RemoteLog.Companion;
        Intrinsics.checkNotNullExpressionValue(t, "it");
        // The cast relies on RxJavaPlugins passing only Throwables to this handler.
        companion.logThrowable((Throwable) t);
    }
}
