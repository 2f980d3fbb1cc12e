package app.ui;

import d.c.a.Function0;
import d.c.b.Intrinsics;

/**
 * Adapts a Function0 to Runnable; its return value is not passed on.
 */
public final class ActionRunnable implements Runnable {
    public final Function0 action;

    public ActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        Intrinsics.a(this.action.invoke(), "invoke(...)");
    }
}
