package com.app.main.android.base.startup;

import app.core.context.LoadingEndNotifier;
import app.ui.common.Task;

/**
 * Runs when the app goes to the background: LoadingEndNotifier clears the shown flag and tells
 * its observers.
 */
public final class BackgroundLifecycleListener implements Task {
    @Override
    public void execute() {
        LoadingEndNotifier.finishLoading();
    }
}
