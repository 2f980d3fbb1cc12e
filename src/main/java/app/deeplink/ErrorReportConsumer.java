/*
 * Reactive error callback that sends each throwable to the remote log; TipLinkHandler's tip lookup
 * uses the shared instance for its failures.
 */
package app.deeplink;

import app.fit.RemoteLog;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorReportConsumer<T> implements Consumer<Throwable> {

    public static final ErrorReportConsumer INSTANCE = new ErrorReportConsumer();

    @Override
    public final void accept(Throwable th) {
        RemoteLog.Companion companion = RemoteLog.Companion;
        Intrinsics.checkNotNullExpressionValue((Object) th, "it");
        companion.logThrowable(th);
    }
}
