/*
 * Reports app activation to Facebook's AppEventsLogger; SdkBootstrap runs it first among the
 * application initializers, before the AppsFlyer one.
 */
package app.bootstrap;

import android.app.Application;
import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationInitializer implements Initializer {
    @Override
    public void initialize(Context context) {
        Application application;

        // The cast needs an Application, so any other Context type throws a ClassCastException
        // here.
        application = (Application) context;
        if (application == null) {
            Intrinsics.checkNotNullParameter(application, "context");
            throw null;
        }

        AppEventsLogger.activateApp(application, null);
    }
}
