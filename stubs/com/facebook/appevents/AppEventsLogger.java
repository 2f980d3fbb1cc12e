package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Facebook SDK's AppEventsLogger (facebook-core; app events go to Facebook's
 * servers). activateApp records the app's activation: how many times it was activated, and when
 * first and last, in the app's preferences.
 */
public class AppEventsLogger {
    private static final String PREFERENCES = "com.facebook.sdk.appEventPreferences";

    private AppEventsLogger() {
    }

    public static void activateApp(Application application, String applicationId) {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        synchronized (AppEventsLogger.class) {
            SharedPreferences.Editor editor = preferences.edit()
                    .putInt("activations", preferences.getInt("activations", 0) + 1)
                    .putLong("lastActivation", now);
            if (!preferences.contains("firstActivation")) {
                editor.putLong("firstActivation", now);
            }
            editor.commit();
        }
    }
}
