package com.app.main.android.base.startup;

import app.alarm.ServiceLocator;
import app.core.context.AppContextHolder;
import app.ui.common.Task;

import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;

/**
 * Runs each time the app comes to the foreground: drops the reminders whose time has passed and,
 * while reminders are enabled, schedules the alarms of the others again, as the receivers do.
 */
public final class ReminderLifecycleHandler implements Task {
    @Override
    public void execute() {
        Repository repository = new Repository(new RealmProvider().provide());
        new ServiceLocator(repository, new AppContextHolder()).refreshReminders();
        repository.close();
    }
}
