/*
 * Reads config JSON from Firebase Remote Config. Each get first starts an asynchronous fetch
 * through update, then maps the ConfigType to its remote key and reads the currently active value.
 * It turns an empty string into null so that a composite provider can fall back to another source.
 * Fetched values become visible only after the fetch succeeds and activate runs, so they serve
 * later calls, not the call that triggered the fetch.
 */
package com.ralvenix.puremind.android.dal.content.providers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

public final class FirebaseConfigProvider implements ConfigProvider {

    private static final class Keys {
        public Keys() {
        }

        public static final String GETTING_STARTED_CONFIG = "getting_started_config";
        public static final String RATE_THE_APP_USAGE_POINTS = "RTA_usage_points";
        public static final String REMINDERS_USAGE_POINTS = "REM_usage_points";
    }

    public static final long UPDATE_PERIOD_MS = 3600000L;

    /**
     * The Remote Config instance is obtained through the factory on first use, not when this
     * provider is constructed.
     */
    public final Lazy firebaseRemoteConfigDelegate = LazyKt.lazy(FirebaseRemoteConfigFactory.INSTANCE);

    private final FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return (FirebaseRemoteConfig) firebaseRemoteConfigDelegate.getValue();
    }

    @Override
    public String get(ConfigType configType) {
        update();
        String key = firebaseKey(configType);

        FirebaseRemoteConfig firebaseRemoteConfig = getFirebaseRemoteConfig();
        String json = firebaseRemoteConfig.getString(key);

        // getString yields an empty string for a key that has no value. Returning null in that
        // case lets a CompositeConfigProvider try its next source.
        return ((json.length() == 0) ? 1 : 0) != 0 ? null : json;
    }

    @Override
    public void update() {
        FirebaseRemoteConfig firebaseRemoteConfig = getFirebaseRemoteConfig();

        // The period is passed to fetch as its minimum interval, so within that window Remote
        // Config may answer from cache instead of contacting the server.
        Task<Void> resultTask = firebaseRemoteConfig.fetch(UPDATE_PERIOD_MS);

        resultTask.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public final void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    // Activation makes the fetched values the ones that later getString calls
                    // return.
                    getFirebaseRemoteConfig().activate();
                } else {
                    task.getException();
                }
            }
        });
    }

    private final String firebaseKey(ConfigType configType) {
        switch (configType) {
            case GETTING_STARTED_CONFIG:
                return Keys.GETTING_STARTED_CONFIG;
            case RATE_THE_APP_USAGE_POINTS:
                return Keys.RATE_THE_APP_USAGE_POINTS;
            case REMINDERS_USAGE_POINTS:
                return Keys.REMINDERS_USAGE_POINTS;
            default:
                // Reached only for a ConfigType that has no key mapped above.
                throw new NoWhenBranchMatchedException();
        }
    }

}
