/*
 * Starts Crashlytics crash reporting by registering it with Fabric, and lets other code check
 * whether both are available.
 */
package app.bootstrap;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsInitializer implements Initializer<Context> {
   @Override
   public void initialize( Context context) {
      if(context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      }

      // A new Crashlytics kit is created on each call; SdkBootstrap makes one per
      // initializeApplication.
      Fabric.with(context,  new Crashlytics());
   }

   /**
    * True only when Fabric is initialized and Crashlytics.getInstance() is
    * non-null.
    */
   public static final boolean isCrashlyticsReady() {
      return Fabric.isInitialized() && Crashlytics.getInstance() != null;
   }
}
