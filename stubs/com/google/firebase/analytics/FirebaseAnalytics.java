package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for Firebase Analytics' FirebaseAnalytics (its upload needs Google's services). One
 * instance per application records in memory the events logged, the user id and the user
 * properties, with the SDK's name checks; {@link #getLoggedEvents} and {@link #getUserProperties}
 * are test hooks that read them back.
 */
public final class FirebaseAnalytics {
    private static final Map<Context, FirebaseAnalytics> instances = new WeakHashMap<>();

    private final List<Pair<String, Bundle>> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (instances) {
            FirebaseAnalytics instance = instances.get(application);
            if (instance == null) {
                instance = new FirebaseAnalytics();
                instances.put(application, instance);
            }
            return instance;
        }
    }

    /** Event names are 1 to 40 letters, digits or underscores, starting with a letter; bad ones are dropped. */
    public final void logEvent(String name, Bundle params) {
        if (!isValidName(name, 40)) {
            return;
        }
        synchronized (this) {
            events.add(Pair.create(name, params == null ? new Bundle() : new Bundle(params)));
        }
    }

    /** A null value removes the property; property names are at most 24 characters. */
    public final void setUserProperty(String name, String value) {
        if (!isValidName(name, 24)) {
            return;
        }
        synchronized (this) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value.length() > 36 ? value.substring(0, 36) : value);
            }
        }
    }

    public final synchronized void setUserId(String id) {
        this.userId = id;
    }

    /** Test hook: the events logged so far, oldest first, with their parameters. */
    public final synchronized List<Pair<String, Bundle>> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** Test hook: the user properties set, with the user id under "user_id". */
    public final synchronized Map<String, String> getUserProperties() {
        Map<String, String> result = new HashMap<>(userProperties);
        if (userId != null) {
            result.put("user_id", userId);
        }
        return result;
    }

    private static boolean isValidName(String name, int maxLength) {
        if (name == null || name.isEmpty() || name.length() > maxLength || !Character.isLetter(name.charAt(0))) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!(c == '_' || Character.isLetterOrDigit(c))) {
                return false;
            }
        }
        return true;
    }
}
