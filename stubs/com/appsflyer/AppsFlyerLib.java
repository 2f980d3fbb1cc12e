package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AppsFlyer's AppsFlyerLib (AppsFlyer SDK 4.x API: trackEvent, startTracking...; the
 * served 6.x lacks it and its reports go to AppsFlyer's servers). It keeps the dev key, customer
 * user id and uninstall sender id, gives each install its AppsFlyer id (kept in the app's
 * preferences) and records the tracked launches and events in memory; {@link #getTrackedEvents} is
 * a test hook that reads them back. With no attribution server, starting to track reports an
 * install conversion failure to the listener.
 */
public class AppsFlyerLib {
    private static final String PREFERENCES = "appsflyer-data";
    private static final String KEY_UID = "AF_INSTALLATION";
    private static final String KEY_UNINSTALL_TOKEN = "afUninstallToken";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private final List<Map.Entry<String, Map<String, Object>>> trackedEvents = new ArrayList<>();
    private String devKey;
    private String customerUserId;
    private String uninstallSenderId;
    private AppsFlyerConversionListener conversionListener;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        synchronized (this) {
            this.devKey = key;
            this.conversionListener = listener;
        }
        return this;
    }

    public synchronized void setCustomerUserId(String id) {
        this.customerUserId = id;
    }

    public synchronized void enableUninstallTracking(String senderId) {
        this.uninstallSenderId = senderId;
    }

    /** Records the launch as the "af_app_open" event and reports that no attribution data came. */
    public void startTracking(Application application, String key) {
        final AppsFlyerConversionListener listener;
        synchronized (this) {
            if (key != null) {
                this.devKey = key;
            }
            if (devKey == null) {
                return;
            }
            getAppsFlyerUID(application);
            trackedEvents.add(new java.util.AbstractMap.SimpleImmutableEntry<String, Map<String, Object>>("af_app_open", Collections.<String, Object>emptyMap()));
            listener = conversionListener;
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInstallConversionFailure("No attribution server is reachable");
                }
            });
        }
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> values = eventValues == null ? new HashMap<String, Object>() : new HashMap<>(eventValues);
        synchronized (this) {
            trackedEvents.add(new java.util.AbstractMap.SimpleImmutableEntry<>(eventName, Collections.unmodifiableMap(values)));
        }
    }

    /** The install's AppsFlyer id: "<first-launch millis>-<random number>", made once and kept. */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        synchronized (AppsFlyerLib.class) {
            String uid = preferences.getString(KEY_UID, null);
            if (uid == null) {
                uid = System.currentTimeMillis() + "-" + Math.abs(new SecureRandom().nextLong());
                preferences.edit().putString(KEY_UID, uid).commit();
            }
            return uid;
        }
    }

    /**
     * Takes the device's Firebase push token for uninstall measurement. With no AppsFlyer server,
     * the token is kept in the app's preferences beside the install's id.
     */
    public void updateServerUninstallToken(Context context, String token) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        synchronized (AppsFlyerLib.class) {
            preferences.edit().putString(KEY_UNINSTALL_TOKEN, token).commit();
        }
    }

    /** Test hook: the launches ("af_app_open") and events tracked so far, oldest first. */
    public synchronized List<Map.Entry<String, Map<String, Object>>> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }
}
