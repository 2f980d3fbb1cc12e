package app.bootstrap;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

import d.c.b.j;

public final class CrashlyticsInitializer implements Initializer<Context> {
   @Override
   public void initialize( Context context) {
      if(context == null) {
         j.a("context");
         throw null;
      }

      c.a.a.a.f_2.a(context,  new Crashlytics());
   }

   /**
    * True only when the shared instance exists, its k flag is set and Crashlytics.getInstance() is
    * non-null.
    */
   public static final boolean isCrashlyticsReady() {
      return (c.a.a.a.f_2.a == null?false:c.a.a.a.f_2.a.k.get()) && Crashlytics.getInstance() != null;
   }
}
