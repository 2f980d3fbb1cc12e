package com.mopub.mobileads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for MoPub's MoPubConversionTracker (the MoPub SDK needs its ad servers): reports the
 * app's first open once per install. With no MoPub server to send it to, the report is only marked
 * as made in the app's preferences.
 */
public class MoPubConversionTracker {
    private static final String PREFERENCES = "mopubSettings";

    private final SharedPreferences preferences;
    private final String trackedKey;

    public MoPubConversionTracker(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.trackedKey = application.getPackageName() + " tracked";
    }

    public void reportAppOpen() {
        if (shouldTrack()) {
            preferences.edit().putBoolean(trackedKey, true).commit();
        }
    }

    public boolean shouldTrack() {
        return !preferences.getBoolean(trackedKey, false);
    }
}
