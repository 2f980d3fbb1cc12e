/*
 * Reactive error callback that forwards each throwable from a stream to the remote log;
 * ClickLinkHandler's throttled click stream uses the shared instance.
 */
package app.deeplink;

import app.fit.RemoteLog;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogConsumer<T> implements Consumer<Throwable> {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable th) {
        RemoteLog.Companion companion = RemoteLog.Companion;
        Intrinsics.checkNotNullExpressionValue((Object) th, "it");
        companion.logThrowable(th);
    }
}
