/*
 * Dispatches lifecycle events to AppLifecycleObserver without reflection: ON_START calls
 * onMoveToForeground, ON_STOP calls onMoveToBackground, and the onAny pass and all other events
 * call nothing.
 */
package com.ralvenix.puremind.android.common;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    public final AppLifecycleObserver observer;

    public AppLifecycleObserver_LifecycleAdapter(AppLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // When a logger is given, each method runs only if the logger approves it, so the
                // same method is not called twice for one event.
                if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                    this.observer.onMoveToForeground();
                }

            } else if (event == Lifecycle.Event.ON_STOP && (!hasLogger || logger.approveCall("onMoveToBackground", 1))) {
                this.observer.onMoveToBackground();
            }
        }
    }
}
