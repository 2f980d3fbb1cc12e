package com.crashlytics.android;

import java.util.ArrayList;
import java.util.List;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics' Crashlytics kit (com.crashlytics.sdk.android, not served; its reports go
 * to Google's servers). Started through Fabric.with, it keeps in memory the log lines (the last 64
 * KB, as Crashlytics attaches to a report) and the non-fatal exceptions; {@link #getLogLines} and
 * {@link #getLoggedExceptions} are test hooks that read them back. Logging before Fabric starts it
 * throws, as Crashlytics does.
 */
public class Crashlytics extends Kit<Void> {
    private static final int MAX_LOG_CHARS = 64 * 1024;

    private final List<String> logLines = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();
    private int logChars;

    public Crashlytics() {
    }

    public static Crashlytics getInstance() {
        return Fabric.isInitialized() ? Fabric.getKit(Crashlytics.class) : null;
    }

    public static void log(String message) {
        Crashlytics crashlytics = checkInitialized();
        synchronized (crashlytics) {
            String line = String.valueOf(message);
            crashlytics.logLines.add(line);
            crashlytics.logChars += line.length();
            while (crashlytics.logChars > MAX_LOG_CHARS && crashlytics.logLines.size() > 1) {
                crashlytics.logChars -= crashlytics.logLines.remove(0).length();
            }
        }
    }

    public static void logException(Throwable throwable) {
        Crashlytics crashlytics = checkInitialized();
        if (throwable == null) {
            return;
        }
        synchronized (crashlytics) {
            crashlytics.exceptions.add(throwable);
        }
    }

    /** Test hook: the log lines kept, oldest first. */
    public synchronized List<String> getLogLines() {
        return new ArrayList<>(logLines);
    }

    /** Test hook: the non-fatal exceptions logged, oldest first. */
    public synchronized List<Throwable> getLoggedExceptions() {
        return new ArrayList<>(exceptions);
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public String getVersion() {
        return "2.10.1";
    }

    private static Crashlytics checkInitialized() {
        Crashlytics crashlytics = getInstance();
        if (crashlytics == null) {
            throw new IllegalStateException("Crashlytics must be initialized by calling Fabric.with(Context) prior to calling Crashlytics.getInstance()");
        }
        return crashlytics;
    }
}
