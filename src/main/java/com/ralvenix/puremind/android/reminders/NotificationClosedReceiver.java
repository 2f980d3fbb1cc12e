/*
 * Clears a stored reminder when its notification is dismissed. createIntent packs the content type
 * key and content id as int extras on an explicit intent to this receiver. handleReceive reads
 * them back, maps the key to a ContentType, deletes the matching reminder through the service
 * locator, then closes the repository.
 */
package com.ralvenix.puremind.android.reminders;

import android.content.Context;
import android.content.Intent;

import app.alarm.ServiceLocator;
import app.core.context.AppContextHolder;

import app.shared.support.outline.ProxyCache;

import com.ralvenix.puremind.android.app.BaseBroadcastReceiver;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.content.ContentType;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationClosedReceiver extends BaseBroadcastReceiver {
    /**
     * These extra keys are shared by createIntent and handleReceive. Both sides must use the same
     * strings, or the reads fall back to their -1 defaults.
     */
    private static final String CONTENT_TYPE = "NotificationClosedReceiver.contentType";
    private static final String CONTENT_ID = "NotificationClosedReceiver.contentId";

    public static final Intent createIntent(Context context, ContentType contentType, int contentId) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // A null content type is stored as key -1, the same value handleReceive reads when the
        // extra is absent.
        Intent putExtra = new Intent(context, NotificationClosedReceiver.class).putExtra(CONTENT_TYPE, contentType != null ? contentType.toKey() : -1).putExtra(CONTENT_ID, contentId);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, Notifica…RA_CONTENT_ID, contentId)");
        return putExtra;
    }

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
        Repository repository = ProxyCache.repository();
        ServiceLocator serviceLocator = new ServiceLocator(repository, new AppContextHolder());
        ContentType type = ContentType.Companion.fromKey(intent.getIntExtra(CONTENT_TYPE, -1));
        int contentId = intent.getIntExtra(CONTENT_ID, -1);
        serviceLocator.dataController().repository.user().deleteReminder(type, contentId);
        repository.close();
    }
}
