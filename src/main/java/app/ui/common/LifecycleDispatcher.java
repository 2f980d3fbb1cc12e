/*
 * Activity lifecycle callbacks that pass created, started and destroyed events to three listener
 * lists. Each list is walked in order. Paused, resumed, stopped and save-state events are ignored.
 * The lists are kept as the references passed in, so later changes by their owner affect dispatch.
 */
package app.ui.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class LifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * One list per forwarded event; each element must be an ActivityListener, or iteration throws
     * ClassCastException.
     */
    public final List<ActivityListener> createdListeners;
    public final List<ActivityListener> startedListeners;
    public final List<ActivityListener> destroyedListeners;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A null activity throws before any listener runs.
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
        // Listeners run in list order, and the saved state Bundle is not passed to them.
        for (ActivityListener f : createdListeners) {
            f.onActivity(activity);
        }
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
        // Destroyed listeners get the same activity in list order, so a listener can release
        // references it holds to it.
        for (ActivityListener f : destroyedListeners) {
            f.onActivity(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
        // Started listeners run on every start, including restarts after a stop, not only the
        // first one.
        for (ActivityListener f : startedListeners) {
            f.onActivity(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }


    /**
     * The lists are stored without copying; the marker argument is accepted but never read.
     */
    public LifecycleDispatcher(
        List createdListeners,
        List startedListeners,
        List destroyedListeners,
        DefaultConstructorMarker marker) {

        this.createdListeners = createdListeners;
        this.startedListeners = startedListeners;
        this.destroyedListeners = destroyedListeners;
    }

}
