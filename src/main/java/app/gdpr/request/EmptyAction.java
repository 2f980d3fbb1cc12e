/*
 * Shared no-op completion action, used where a completable call's result is not needed.
 */
package app.gdpr.request;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    public static final EmptyAction instance;

    @Override
    public final void run() {
    }

    static {
        instance = new EmptyAction();
    }
}
