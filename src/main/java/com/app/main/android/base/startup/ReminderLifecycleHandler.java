package com.app.main.android.base.startup;

import app.account.ReminderManager;
import app.core.context.AppContextHolder;
import app.ui.common.Task;

import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;

/**
 * Runs each time the app comes to the foreground: drops the reminders whose time has passed and
 * schedules the alarms of the others again.
 */
public final class ReminderLifecycleHandler implements Task {
    @Override
    public void execute() {
        Repository repository = new Repository(new RealmProvider().provide());
        ReminderManager reminders = new ReminderManager(repository, new AppContextHolder());
        reminders.clearExpiredReminders();
        reminders.scheduleAllReminders();
        repository.close();
    }
}
