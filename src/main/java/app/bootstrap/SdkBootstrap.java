/*
 * Holds the app's startup entry points. initializeApplication runs the context initializers
 * (Crashlytics) and then the application initializers (Facebook events, then AppsFlyer), so crash
 * reporting is live before the others run. initializeSdk starts MoPub once per process, guarded by
 * a static flag. setErrorHandler installs the global RxJava error handler.
 */
package app.bootstrap;

import android.app.Application;
import android.content.Context;

import app.bootstrap.providers.AndroidIdInitializer;
import app.bootstrap.providers.MoPubAdUnitInitializer;
import app.core.context.ObservableHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SdkBootstrap {
    /**
     * The flag is set before MoPub starts, so if that start throws, the flag stays true and later
     * calls do not retry.
     */
    public static boolean initialized = false;

    public static final SdkBootstrap instance = null;

    public static final ObservableHolder sdkState = new ObservableHolder();

    /**
     * This is global for all of RxJava and replaces any handler set earlier.
     */
    public static final void setErrorHandler() {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(RxErrorHandler.instance);
    }

    public static final void initializeApplication(Application app) {
        if (app == null) {
            Intrinsics.checkNotNullParameter(app, "app");
            throw null;
        }
        
        CompositeInitializer initializer = createContextInitializers();
        
        initializer.initialize(app);
        
        initializer = createApplicationInitializers();
        
        initializer.initialize(app);
    }

    public static final CompositeInitializer<Application> createApplicationInitializers() {
        List initializers = new ArrayList();
        initializers.add(new ApplicationInitializer());
        // Building AndroidIdInitializer already reads the Android ID through AppContextHolder, and
        // it throws if no context is returned.
        initializers.add(new AndroidIdInitializer());
        return new CompositeInitializer<>(initializers, null);
    }

    public static final void initializeSdk(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        
        // MoPub is set up only once per process
        if (!initialized) {
            initialized = true;
            
            Initializer mopub = new MoPubAdUnitInitializer();
            
            // MoPub finishes initializing after this returns; ConsentInitListener then applies the
            // stored consent, as updateConsent does nothing before that.
            mopub.initialize(context);
        }
    }

    public static final CompositeInitializer<Context> createContextInitializers() {
        List initializers = new ArrayList();
        initializers.add(new CrashlyticsInitializer());
        return new CompositeInitializer<>(initializers, null);
    }


}
