/*
 * Builds the main-looper Handler that RemoteLog creates lazily, so delayed FlushTask runs happen
 * on the main thread whatever thread logged the entry.
 */
package app.fit;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();
    
    public MainHandlerFactory() {
        super(0);
    }
    
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
