package com.ralvenix.puremind.android;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.backend.BackendServer;
import app.core.context.AppContextHolder;
import app.core.context.ApplicationHolder;

import java.security.SecureRandom;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The host's part of a process start, for tests and RunApp: the backend stand-in on loopback, the
 * device's ANDROID_ID (Robolectric's device has none) and the manifest's providers, AppInitializer
 * first. Each test class runs in a JVM of its own; Robolectric gives each test method a new
 * Application while the app's statics keep the first, so later calls point the app's context
 * holders at the new one.
 */
public final class TestApp {
    private static boolean started;

    private TestApp() {
    }

    public static Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer.start();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                String.format("%016x", new SecureRandom().nextLong()));
        if (started) {
            AppContextHolder.setContext(app);
            ApplicationHolder.setApplication(app);
        } else {
            started = true;
            startProviders(app);
        }
        return app;
    }

    /** The manifest's providers, highest initOrder first, as the host creates them. */
    @SuppressWarnings("unchecked")
    public static void startProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        List<ProviderInfo> ordered = new ArrayList<>(Arrays.asList(providers));
        ordered.sort((a, b) -> Integer.compare(b.initOrder, a.initOrder));
        for (ProviderInfo info : ordered) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    /**
     * Idles the main looper until the condition holds, for up to 30 s of real time: the app's
     * background work runs on real threads.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Taps a child of a laid-out view group as a finger would: down and up at the child's centre. */
    public static void tap(ViewGroup parent, View child) {
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
