/*
 * Cancels the app's reminder notifications. It first initialises NotificationHelper with the app
 * context. On API 23 and above it walks the active status-bar notifications and cancels each one
 * that comes from this package and carries the reminders tag, dropping its id from the helper's
 * records. Below API 23 it cancels the ids the helper has tracked under that tag and then clears
 * that entry. The nested NotificationIdFactory turns a content type key and an index into
 * notification ids and intent request codes.
 */
package app.alarm;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import app.core.context.AppContextHolder;
import app.fit.NotificationHelper;
import app.ui.common.Token;

import com.ralvenix.puremind.android.dal.content.ContentType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Iterator;

public final class ReminderNotificationCanceller {
    /**
     * A stateless factory shared by every instance; Companion points to the same object.
     */
    public static final NotificationIdFactory idFactory = new NotificationIdFactory(null);
    public final Token contextProvider;
    /** The context provider, under the name ScheduledReminderAlarmReceiver reads. */
    public final Token contextHolder;
    /** The id factory, under the name ScheduledReminderAlarmReceiver calls. */
    public static final NotificationIdFactory Companion = idFactory;

    /**
     * A null provider makes Intrinsics throw before any field is set; both fields then hold the
     * same provider.
     */
    public ReminderNotificationCanceller(Token contextProvider) {
        if (contextProvider == null) {
            Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
            throw null;
        }
        this.contextProvider = contextProvider;
        this.contextHolder = contextProvider;
    }

    public final void cancelReminders() {
        NotificationHelper $receiver$iv = NotificationHelper.instance;
        // The provider must be an AppContextHolder at runtime, or this cast throws
        // ClassCastException.
        Context context = ((AppContextHolder) this.contextProvider).getContext();
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // Later steps read the static NotificationHelper.notificationManager; if it is still null
        // after this call, each of those reads throws UninitializedPropertyAccessException.
        $receiver$iv.init(context);

        // NotificationManager.getActiveNotifications exists only from API 23, so older devices
        // take the tracked-id path below.
        if (Build.VERSION.SDK_INT >= 23) {
            NotificationManager notificationManager = NotificationHelper.notificationManager;
            if (notificationManager != null) {
                StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
                String packageName = context.getPackageName();
                Intrinsics.checkNotNullExpressionValue((Object) activeNotifications, "activeNotifications");
                int length = activeNotifications.length;
                for (int i = 0; i < length; i++) {
                    Intrinsics.checkNotNullExpressionValue(activeNotifications[i], "statusBarNotification");
                    // Both the package and the tag must match; areEqual handles null, so a
                    // notification with no tag is skipped.
                    if (Intrinsics.areEqual((Object) activeNotifications[i].getPackageName(), (Object) packageName) && Intrinsics.areEqual((Object) activeNotifications[i].getTag(), (Object) "com.ralvenix.puremind.android.reminders")) {
                        int id = activeNotifications[i].getId();
                        // Dropping the id from the helper before cancelling keeps its tracked ids
                        // in line with what is still shown.
                        NotificationHelper.instance.removeId("com.ralvenix.puremind.android.reminders", id);
                        NotificationManager notificationManager2 = NotificationHelper.notificationManager;
                        if (notificationManager2 != null) {
                            notificationManager2.cancel("com.ralvenix.puremind.android.reminders", id);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                            throw null;
                        }
                    }
                }
                // This path returns here, so pendingIdsByTag is not cleared on API 23 and above.
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
            throw null;
        }
        // With no set recorded for the tag, nothing is cancelled, but the entry is still set to
        // null below.
        HashSet<Integer> hashSet = (HashSet) NotificationHelper.pendingIdsByTag.get("com.ralvenix.puremind.android.reminders");
        if (hashSet != null) {
            Iterator<Integer> it = hashSet.iterator();
            while (it.hasNext()) {
                int notificationId = it.next().intValue();
                NotificationManager notificationManager3 = NotificationHelper.notificationManager;
                if (notificationManager3 != null) {
                    notificationManager3.cancel("com.ralvenix.puremind.android.reminders", notificationId);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                    throw null;
                }
            }
        }
        // Replacing the tag's entry with null means a second call finds no ids and cancels
        // nothing.
        NotificationHelper.pendingIdsByTag.put("com.ralvenix.puremind.android.reminders", null);
    }

    /**
     * Derives integer ids from a content type key plus an index; a null content type counts as key
     * 0.
     */
    public static final class NotificationIdFactory {
        public NotificationIdFactory(DefaultConstructorMarker $constructor_marker) {
        }

        /**
         * Computes index times 10 plus the key; for example, index 3 with key 2 gives 32, and
         * index 0 with a null type gives 0.
         */
        public final int createId(ContentType contentType, int stepIndex) {
            return (stepIndex * 10) + (contentType != null ? contentType.toKey() : 0);
        }

        /**
         * Computes (index plus 1) times 1000 plus the key, so index 0 still starts at 1000; for
         * example, index 0 with key 2 gives 1002, and index 3 with key 2 gives 4002.
         */
        public final int createStepId(ContentType contentType, int stepIndex) {
            return ((stepIndex + 1) * 1000) + (contentType != null ? contentType.toKey() : 0);
        }

        /** Id of the reminder notification for the content (createId). */
        public final int notificationId(ContentType contentType, int contentId) {
            // The content id takes the index slot; for example, content id 5 with key 1 gives 51.
            return createId(contentType, contentId);
        }

        /**
         * Request code of the reminder notification's open and delete intents (createStepId, so
         * it stays apart from the notification ids).
         */
        public final int requestCode(ContentType contentType, int contentId) {
            // For example, content id 5 with key 1 gives 6001, while notificationId gives 51 for
            // the same input.
            return createStepId(contentType, contentId);
        }
    }
}
