package com.app.main.android.logging;

import android.app.Application;

import app.fit.RemoteLog;

/**
 * The start's log: writes the startup steps through RemoteLog's debug instance, which adds the
 * process name and thread (the app may start in more than one process) and queues them until
 * Crashlytics is ready.
 */
public final class Logs {
    public static void setup() {
        RemoteLog.Companion.getInstance().log("App start: initializing");
    }

    public static void attach(Application application) {
        RemoteLog.Companion.getInstance().log("App start: attached " + application.getPackageName());
    }
}
