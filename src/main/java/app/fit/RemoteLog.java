/*
 * Sends log text and throwables to Crashlytics, queueing them as actions while
 * CrashlyticsInitializer reports not ready. Queueing sets hasPending and calls scheduleFlush,
 * which keeps one FlushTask posted on the main handler; that task retries each second until ready,
 * then flushPending runs the queue in arrival order and empties it. A direct send also flushes
 * first, so queued entries go out before newer ones. Logcat gets every entry at once either way.
 * The static helpers use releaseInstance, while getInstance hands out debugInstance, whose text
 * carries process and thread details.
 */
package app.fit;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import app.bootstrap.CrashlyticsInitializer;

import com.crashlytics.android.Crashlytics;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedList;

/**
 * Logs to Crashlytics. Entries logged before Crashlytics is ready are queued
 * and sent once it becomes ready.
 */
public final class RemoteLog {
    public final boolean debugMode;

    /**
     * Both are built on first use, so the list and the Handler exist only once something is queued
     * or a flush runs.
     */
    public final Lazy unsent$delegate; // LinkedList<Function0<Unit>>
    public final Lazy handler$delegate; // Handler
    public boolean hasPending; // any pending actions available
    /**
     * Keeps scheduleFlush to a single posted FlushTask; FlushTask and flushPending reset it.
     */
    public boolean flushScheduled; // execution of pending actions already scheduled

    // lazy
    public LinkedList<Function0<Unit>> getUnsent() {
        return (LinkedList<Function0<Unit>>) unsent$delegate.getValue();
    }

    private Handler getHandler() {
        return (Handler) handler$delegate.getValue();
    }

    public RemoteLog(boolean debugMode) {
        this.debugMode = debugMode;
        this.unsent$delegate = kotlin.LazyKt.lazy(LinkedListFactory.INSTANCE);
        this.handler$delegate = kotlin.LazyKt.lazy(MainHandlerFactory.INSTANCE);
    }

    public RemoteLog log(String message) {
        if (message == null) {
            Intrinsics.checkNotNullParameter(null, "m");
            throw null;
        }
        if (debugMode) {
            String processName;

            // Application.getProcessName exists from API 28; older devices try ProcessUtils, then
            // the process cmdline, and fall back to null, which prints as process=null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                try {
                    processName = ProcessUtils.INSTANCE.getProcessName();
                } catch (Throwable throwable) {
                    try {
                        processName = ProcessUtils.INSTANCE.readProcessCmdline();
                    } catch (Throwable e) {
                        processName = null;
                    }
                }
            }
            // Example: "boot" becomes "boot | process=" plus the process name, then ", thread="
            // plus Thread.toString, such as Thread[main,5,main].
            message = message + " | process=" + processName + ", thread=" + Thread.currentThread();
        }
        if (!Companion.isReady()) {
            // The lock keeps flushPending from running between setting hasPending and adding the
            // entry, so a queued entry is never left with the flag false.
            synchronized (this) {
                hasPending = true;
                getUnsent().add(new LogMessageAction(message));
                scheduleFlush();
            }
        } else {
            // Flushing first sends older queued entries ahead of this one.
            flushPending();
            Crashlytics.log(message);
        }
        // Logcat gets the entry right away, whether Crashlytics got it or it was queued.
        Log.w("RemoteLog", message);
        return this;
    }

    public RemoteLog logWithThrowable(String tag, String message, Throwable throwable) {
        if (tag == null) {
            Intrinsics.checkNotNullParameter(null, "tag");
            throw null;
        }
        if (message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        }
        if (throwable == null) {
            Intrinsics.checkNotNullParameter(null, "throwable");
            throw null;
        }
        if (!Companion.isReady()) {
            synchronized (this) {
                hasPending = true;
                // Only the throwable is queued; tag and message reach logcat alone.
                getUnsent().add(new LogThrowableAction(throwable));
                scheduleFlush();
            }
        } else {
            flushPending();
            Crashlytics.logException(throwable);
        }
        Log.w(tag, message, throwable);
        return this;
    }

    public synchronized void scheduleFlush() {
        if (!flushScheduled) {
            flushScheduled = true;
            // Attempts are 1000 ms apart; FlushTask comes back through this method until isReady
            // is true.
            getHandler().postDelayed(new FlushTask(this), 1000L);
        }
    }

    public synchronized void flushPending() {
        if (hasPending) {
            // Drops any FlushTask still posted on this instance's own handler, since the queue is
            // emptied here.
            getHandler().removeCallbacksAndMessages(null);
            flushScheduled = false;
            hasPending = false;
            // Actions run in insertion order on the calling thread while this lock is held.
            for (Function0<Unit> action : getUnsent()) {
                action.invoke();
            }
            getUnsent().clear();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the debug-mode instance, whose log text gets process and thread details, unlike
         * the static helpers below.
         */
        public final RemoteLog getInstance() {
            return debugInstance;
        }

        public final RemoteLog log(String tag, String message, Throwable throwable) {
            if (tag == null) {
                Intrinsics.checkNotNullParameter(null, "tag");
                throw null;
            }
            if (message == null) {
                Intrinsics.checkNotNullParameter(null, "message");
                throw null;
            }
            if (throwable == null) {
                Intrinsics.checkNotNullParameter(null, "throwable");
                throw null;
            }
            // Static helpers go through releaseInstance and share its queue and flush schedule.
            releaseInstance.logWithThrowable(tag, message, throwable);
            return releaseInstance;
        }

        public final RemoteLog logThrowable(Throwable throwable) {
            if (throwable == null) {
                Intrinsics.checkNotNullParameter(null, "throwable");
                throw null;
            }
            // Logcat gets an empty message under tag RemoteLog; Crashlytics gets only the
            // throwable.
            releaseInstance.logWithThrowable("RemoteLog", "", throwable);
            return releaseInstance;
        }

        /** The same as logThrowable, under the name BaseActivity calls. */
        public final RemoteLog logException(Throwable throwable) {
            return logThrowable(throwable);
        }

        /** Logs the throwable (release log), as AudioService calls it. */
        public final RemoteLog report(Throwable throwable) {
            return logThrowable(throwable);
        }

        public final boolean isReady() {
            // Every send-or-queue choice in this class and in FlushTask rests on this one check.
            return CrashlyticsInitializer.isCrashlyticsReady();
        }
    }

    /** Companion.logThrowable for Kotlin callers, which see the nested class Companion, not the field. */
    public static RemoteLog logThrowable(Throwable throwable) {
        return Companion.logThrowable(throwable);
    }

    /**
     * Both instances are created at class load, before Companion, with flags false and no list or
     * handler yet.
     */
    public static final RemoteLog releaseInstance = new RemoteLog(false);
    public static final RemoteLog debugInstance = new RemoteLog(true);
    public static final Companion Companion = new Companion(null);
}
