package app.fit.concurrent;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import app.attribution.BitmapDiskCache;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;

/**
 * Runs one save of the bitmap cache on its executor. The result is handed to every observer
 * waiting for the key on the main thread, and the key's task and observers are then dropped.
 */
public final class CacheTask implements Runnable {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final BitmapDiskCache.TaskCache cache;
    public final Function0<BitmapDiskCache.CacheResult> action;
    public final String key;

    public CacheTask(BitmapDiskCache.TaskCache cache, Function0<BitmapDiskCache.CacheResult> action, String key) {
        this.cache = cache;
        this.action = action;
        this.key = key;
    }

    @Override
    public void run() {
        BitmapDiskCache.CacheResult result = this.action.invoke();
        mainHandler.post(() -> deliver(result));
    }

    private void deliver(BitmapDiskCache.CacheResult result) {
        // A task removed from the cache was cancelled: its observers were dropped with it.
        if (this.cache.getTasks().get(this.key) != this) {
            return;
        }
        this.cache.getTasks().remove(this.key);
        HashSet<Observer<BitmapDiskCache.CacheResult>> observers = this.cache.getObservers().remove(this.key);
        if (observers != null) {
            for (Observer<BitmapDiskCache.CacheResult> observer : new ArrayList<>(observers)) {
                observer.onChanged(result);
            }
        }
    }
}
