/*
 * Clears the scheduled flag, then sends RemoteLog's queued entries if Crashlytics is ready, or
 * schedules another attempt one second later.
 */
package app.fit;

public final class FlushTask implements Runnable {
    public final RemoteLog owner;

    public FlushTask(RemoteLog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Cleared before the check so that scheduleFlush, in the not-ready branch, posts a new
        // task instead of finding one still marked as pending.
        owner.flushScheduled = false;
        if (RemoteLog.Companion.isReady()) {
            owner.flushPending();
        } else {
            owner.scheduleFlush();
        }
    }
}
