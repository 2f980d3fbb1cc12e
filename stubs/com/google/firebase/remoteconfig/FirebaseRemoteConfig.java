package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (its fetch needs Google's services).
 * No remote config service publishes values here unless a test publishes one
 * ({@link #publishForTest}): a fetch brings the published values, activating makes them the ones
 * read, and a key without a value reads as the in-app default, DEFAULT_VALUE_FOR_STRING, as the
 * app sets no defaults.
 */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> published = new HashMap<>();

    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Test hook: a value the remote config service publishes under key. */
    public static void publishForTest(String key, String value) {
        synchronized (published) {
            published.put(key, value);
        }
    }

    /** Fetches the published values. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        synchronized (published) {
            synchronized (this) {
                fetched.clear();
                fetched.putAll(published);
            }
        }
        return Tasks.forResult(null);
    }

    /** Activates the last fetch; true when it brought values that differ from the active ones. */
    public synchronized Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }
}
