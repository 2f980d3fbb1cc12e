/*
 * Runs lists of tasks when the observed lifecycle starts or stops: ON_START runs every start task
 * and ON_STOP runs every stop task, each in list order on the calling thread. The Builder collects
 * tasks, and build() hands over its own lists, which the observer keeps without copying, so tasks
 * added to the builder later also run.
 */
package com.ralvenix.puremind.android.common;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.common.Task;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AppLifecycleObserver implements LifecycleObserver {

    public final List<Task> startTasks;
    public final List<Task> stopTasks;

    public AppLifecycleObserver(List startTasks, List stopTasks, DefaultConstructorMarker marker) {
        this.startTasks = startTasks;
        this.stopTasks = stopTasks;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onMoveToBackground() {
        Iterator iterator = stopTasks.iterator();

        while(iterator.hasNext()) {
            Task task = (Task)iterator.next();
            // An exception from a task ends the loop, so the tasks after it in the list do not run
            // for that event.
            task.execute();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        Iterator iterator = startTasks.iterator();

        while(iterator.hasNext()) {
            Task task = (Task)iterator.next();
            task.execute();
        }
    }

    public static final class Builder {
        public final ArrayList<Task> startTasks = new ArrayList();
        public final ArrayList<Task> stopTasks = new ArrayList();

        /**
         * Returns the builder so that calls can be chained.
         */
        public final Builder addStartTask(Task task) {
            Intrinsics.checkParameterIsNotNull(task, "task");
            startTasks.add(task);
            return this;
        }

        public final AppLifecycleObserver build() {
            return new AppLifecycleObserver(startTasks, stopTasks, null);
        }
    }
}
