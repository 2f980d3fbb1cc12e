/*
 * RxJava error consumer that forwards every throwable to RemoteLog; its static instance handles
 * goal-list loading errors in GoalFragment.
 */
package app.goal.view;

import app.fit.RemoteLog;

import io.reactivex.functions.Consumer;

public final class ActivityErrorHandler<T> implements Consumer<Throwable> {
    public static final ActivityErrorHandler instance;

    @Override
    public final void accept(Throwable it) {
        RemoteLog.Companion remoteLog = RemoteLog.Companion;
        remoteLog.logThrowable(it);
    }

    static {
        ActivityErrorHandler instanceDefined = new ActivityErrorHandler<>();
        instance = instanceDefined;
    }
}
