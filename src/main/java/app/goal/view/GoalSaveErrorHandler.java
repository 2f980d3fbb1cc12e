/*
 * RxJava error consumer that forwards every throwable to RemoteLog; its static instance handles
 * failures of GoalFragment.saveGoal.
 */
package app.goal.view;

import app.fit.RemoteLog;

import io.reactivex.functions.Consumer;

public final class GoalSaveErrorHandler<T> implements Consumer<Throwable> {
    public static final GoalSaveErrorHandler instance;

    @Override
    public final void accept(Throwable it) {
        RemoteLog.Companion remoteLog = RemoteLog.Companion;
        remoteLog.logThrowable(it);
    }

    static {
        GoalSaveErrorHandler instanceDefined = new GoalSaveErrorHandler<>();
        instance = instanceDefined;
    }
}
