/*
 * Refreshes reminders when the wall clock changes. A time set, a time zone change or a date change
 * opens a repository, builds a service locator over it, refreshes reminders and closes the
 * repository. Any other action returns early.
 */
package com.ralvenix.puremind.android.reminders;

import android.content.Context;
import android.content.Intent;

import app.alarm.ServiceLocator;
import app.core.context.AppContextHolder;

import com.ralvenix.puremind.android.app.BaseBroadcastReceiver;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.internal.Intrinsics;

public final class TimeChangeReceiver extends BaseBroadcastReceiver {
    @Override
    public void handleReceive(Context context, Intent intent) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (intent == null) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            throw null;
        }
        String action = intent.getAction();
        if (action != null) {
            // Each matching case breaks out of the switch to the shared refresh below. A hash
            // match whose string differs, or any unlisted action, returns without refreshing.
            switch (action.hashCode()) {
                case 502473491:
                    if (action.equals("android.intent.action.TIMEZONE_CHANGED")) {
                        break;
                    } else {
                        return;
                    }
                case 505380757:
                    if (action.equals("android.intent.action.TIME_SET")) {
                        break;
                    } else {
                        return;
                    }
                case 1041332296:
                    if (action.equals("android.intent.action.DATE_CHANGED")) {
                        break;
                    } else {
                        return;
                    }
                default:
                    return;
            }
            // This is reached only through a break above, so the three accepted actions share one
            // refresh path, and the repository is closed after it.
            Repository repository = new Repository(new RealmProvider().provide());
            ServiceLocator serviceLocator = new ServiceLocator(repository, new AppContextHolder());
            serviceLocator.refreshReminders();
            repository.close();
        }
    }
}
