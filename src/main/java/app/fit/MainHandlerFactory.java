package app.fit;

import android.os.Handler;
import android.os.Looper;

import d.c.a.Function0;
import d.c.b.Lambda;

public final class MainHandlerFactory extends Lambda implements Function0<Handler> {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();
    
    public MainHandlerFactory() {
        super(0);
    }
    
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
