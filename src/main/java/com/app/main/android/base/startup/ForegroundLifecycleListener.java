package com.app.main.android.base.startup;

import app.core.context.LoadingStartNotifier;
import app.ui.common.Task;

/**
 * Runs when the app comes to the foreground: LoadingStartNotifier marks the app as shown
 * (LoadingFlags.loading, which keeps reminder notifications back) and tells its observers.
 */
public final class ForegroundLifecycleListener implements Task {
    @Override
    public void execute() {
        LoadingStartNotifier.startLoading();
    }
}
