package app.fit.concurrent;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Runs actions on the main thread once a delay has passed.
 */
public final class DelayedScheduler {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DelayedScheduler() {
    }

    public static void schedule(Function0<?> action, long delayMillis) {
        mainHandler.postDelayed(action::invoke, delayMillis);
    }
}
