/*
 * Handles the broadcast sent when a notification is dismissed. createPendingIntent packs the
 * notification id, the tag and an optional original PendingIntent into extras. onReceive reads
 * them back with the same keys, removes the id from NotificationHelper's shared instance, and then
 * forwards the original intent. The extra keys must stay identical in both methods.
 */
package com.ralvenix.puremind.android.util;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.fit.NotificationHelper;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationDismissedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        if (intent == null) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            throw null;
        }

        NotificationHelper helper = NotificationHelper.instance;
        // A missing id reads as 0 and a missing tag as null; both are passed to removeId
        // unchanged.
        int notificationId = intent.getIntExtra("NotificationDismissedReceiver.notificationId", 0);
        String notificationTag = intent.getStringExtra("NotificationDismissedReceiver.notificationTag");
        helper.removeId(notificationTag, notificationId);
        PendingIntent originalIntent = (PendingIntent) intent.getParcelableExtra("NotificationDismissedReceiver.originalIntent");
        // Forwarding happens after removal, and any failure to send is swallowed, so the removal
        // still stands.
        if (originalIntent != null) {
            try {
                originalIntent.send();
            } catch (Exception e) {
                // Failures to forward the original intent are ignored
            }
        }

    }

    public static final PendingIntent createPendingIntent(Context context, int notificationId, String notificationTag, PendingIntent originalIntent) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        // notificationId doubles as the request code, so each id gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier one for the same id.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, notificationId, (new Intent(context, NotificationDismissedReceiver.class)).putExtra("NotificationDismissedReceiver.notificationId", notificationId).putExtra("NotificationDismissedReceiver.notificationTag", notificationTag).putExtra("NotificationDismissedReceiver.originalIntent", originalIntent), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkExpressionValueIsNotNull(broadcast, "PendingIntent.getBroadca\u2026          0\n            )");
        return broadcast;
    }

    public NotificationDismissedReceiver() {
    }
}
