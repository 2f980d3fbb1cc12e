/*
 * Restores reminders after the device starts. Either of two power-on actions runs the same
 * sequence: open a repository, build a service locator over it, refresh reminders, and close the
 * repository. Other actions, and an intent with no action, do nothing.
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

public final class BootReceiver extends BaseBroadcastReceiver {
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
            // Each case compares the hash code and then the full string, so an unrelated action
            // with a colliding hash returns without touching reminders.
            switch (action.hashCode()) {
                case -1787487905:
                    if (action.equals("android.intent.action.QUICKBOOT_POWERON")) {
                        Repository repository = new Repository(new RealmProvider().provide());
                        ServiceLocator serviceLocator = new ServiceLocator(repository, new AppContextHolder());
                        serviceLocator.refreshReminders();
                        // Closing comes only after refreshReminders returns, because that call
                        // runs on a locator built over this repository.
                        repository.close();
                        return;
                    }
                    return;
                case 798292259:
                    if (action.equals("android.intent.action.BOOT_COMPLETED")) {
                        Repository repository = new Repository(new RealmProvider().provide());
                        ServiceLocator serviceLocator = new ServiceLocator(repository, new AppContextHolder());
                        serviceLocator.refreshReminders();
                        repository.close();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
