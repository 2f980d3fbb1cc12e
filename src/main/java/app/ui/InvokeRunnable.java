package app.ui;

import d.Unit;
import d.c.a.Function0;
import d.c.b.Intrinsics;

/**
 * Wraps a Unit action so BaseFragment can post it to its Handler.
 */
public final class InvokeRunnable implements Runnable {
    public final Function0<Unit> action;

    public InvokeRunnable(Function0<Unit> action) {
        this.action = action;
    }

    public final void run() {
        Intrinsics.a(this.action.invoke(), "invoke(...)");
    }
}
