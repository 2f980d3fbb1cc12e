/*
 * Schedules and cancels reminder alarms through the system AlarmManager, one broadcast
 * PendingIntent per reminder, keyed by content type and id. createPendingIntent builds the same
 * intent and request code for a given reminder every time. That lets cancelReminders find and
 * cancel alarms that scheduleReminders set earlier. scheduleReminders always cancels the batch
 * first and then sets a new window for each reminder. The AlarmManager is fetched lazily on first
 * use and kept for the scheduler's lifetime.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ralvenix.puremind.android.dal.Reminder;
import com.ralvenix.puremind.android.dal.content.ContentType;
import com.ralvenix.puremind.android.reminders.ScheduledReminderAlarmReceiver;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.ArraysKt;
import kotlin.reflect.KProperty;

import java.util.List;

public final class ReminderScheduler {
    /**
     * Holds the KProperty for the lazily delegated alarmManager property, set up once in the
     * static block.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final RequestCodes Companion = new RequestCodes(null);
    /**
     * Resolved on the first getAlarmManager call by AlarmManagerProvider, which is given this
     * scheduler; later calls reuse the same instance.
     */
    public final Lazy alarmManagerDelegate = LazyKt.lazy(new AlarmManagerProvider(this));
    public final Context context;
    public final Function0<String> tagProvider = new ReminderSchedulerTagProvider(this);

    static {
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReminderScheduler.class), "alarmManager", "getAlarmManager()Landroid/app/AlarmManager;");
        Reflection.property1(reference);
        $$delegatedProperties = new KProperty[]{reference};
    }

    public ReminderScheduler(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        this.context = context;
    }

    public static final Context access$getContext$p(ReminderScheduler scheduler) {
        return scheduler.context;
    }

    public final AlarmManager getAlarmManager() {
        Lazy lazy = this.alarmManagerDelegate;
        return (AlarmManager) lazy.getValue();
    }

    /**
     * Two calls with the same type and id produce matching PendingIntents, so AlarmManager.cancel
     * can locate an alarm set by an earlier call.
     */
    public final PendingIntent createPendingIntent(ContentType contentType, int contentId) {
        Intent createIntent = ScheduledReminderAlarmReceiver.createIntent(this.context, contentType, contentId);
        int requestCode = Companion.requestCode(contentType, contentId);
        PendingIntent broadcast = PendingIntent.getBroadcast(this.context, requestCode, createIntent, 0);
        Intrinsics.checkNotNullExpressionValue(broadcast, "PendingIntent.getBroadca…, requestCode, intent, 0)");
        return broadcast;
    }

    public final void cancelReminders(List<? extends Reminder> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "reminders");
            throw null;
        }
        // Each reminder is cancelled independently; an empty list does nothing.
        for (Reminder reminder : list) {
            getAlarmManager().cancel(createPendingIntent(reminder.getContentType(), reminder.getContentId()));
        }
    }

    public final void scheduleReminders(Reminder... reminderArr) {
        if (reminderArr == null) {
            Intrinsics.checkNotNullParameter(reminderArr, "reminders");
            throw null;
        }
        List reminderList = ArraysKt.asList(reminderArr);
        // Cancelling first clears any earlier alarm for the same reminders before new windows are
        // set.
        cancelReminders(reminderList);
        for (Reminder reminder : reminderArr) {
            // Type 1 is AlarmManager.RTC, so getShowAt is wall-clock milliseconds; the alarm may
            // fire anywhere in a 120000 ms (two-minute) window starting there.
            getAlarmManager().setWindow(1, reminder.getShowAt(), 120000L, createPendingIntent(reminder.getContentType(), reminder.getContentId()));
        }
    }

    public static final class RequestCodes {
        public RequestCodes(DefaultConstructorMarker marker) {
        }

        // One block of 1000 codes per content id, offset by the content type key
        public final int requestCode(ContentType contentType, int contentId) {
            // With contentId 4 and a type key of 2 this gives 5 * 1000 + 2 = 5002; a null type
            // adds 0, and codes stay distinct only while keys stay within 0..999.
            return (contentId + 1) * 1000 + (contentType != null ? contentType.toKey() : 0);
        }
    }
}
