/*
 * Rebuilds reminder scheduling after the app package is replaced. On that one broadcast action it
 * opens a Realm-backed repository, wraps it in a service locator, asks the locator to refresh
 * reminders, then closes the repository. Any other action, or an intent with no action, is
 * ignored.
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

public final class AppUpdateReceiver extends BaseBroadcastReceiver {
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
            // The switch matches on the action string's hash code first and then confirms with
            // equals, so a different string with the same hash still falls through to return.
            switch (action.hashCode()) {
                case 1737074039:
                    if (action.equals("android.intent.action.MY_PACKAGE_REPLACED")) {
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
