/*
 * Singleton RxJava error consumer that logs throwables from SubscriptionStatusLoader's status
 * stream to RemoteLog.
 */
package app.goal.view;

import app.fit.RemoteLog;

import io.reactivex.functions.Consumer;

public final class SubscriptionStatusErrorHandler<T> implements Consumer<Throwable> {
    public static final SubscriptionStatusErrorHandler instance = new SubscriptionStatusErrorHandler<>();

    @Override
    public final void accept(Throwable it) {
        RemoteLog.Companion remoteLog = RemoteLog.Companion;
        remoteLog.logThrowable(it);
    }
}
