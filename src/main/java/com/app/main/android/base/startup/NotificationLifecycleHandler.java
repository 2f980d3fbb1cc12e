package com.app.main.android.base.startup;

import app.core.context.AppContextHolder;
import app.fit.NotificationHelper;
import app.ui.common.Task;

/**
 * Runs each time the app comes to the foreground: NotificationHelper takes the notification
 * service, remembers the app's notifications still shown and creates the common channel (only
 * the first call does the work).
 */
public final class NotificationLifecycleHandler implements Task {
    @Override
    public void execute() {
        NotificationHelper.INSTANCE.init(new AppContextHolder().getContext());
    }
}
