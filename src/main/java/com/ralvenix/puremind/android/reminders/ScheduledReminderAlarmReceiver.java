/*
 * Turns a scheduled reminder alarm into a notification for a program. createIntent encodes the
 * content type key and id as extras, and handleReceive decodes them. A notification is shown only
 * when no loading is in progress, reminders are enabled, tutorCompleted is true, the type is
 * PROGRAM, the program exists in the content config and notifications are not blocked. Its tap and
 * dismiss actions route to NotificationOpenedReceiver and NotificationClosedReceiver. When any
 * condition fails, the stored reminder is deleted instead.
 */
package com.ralvenix.puremind.android.reminders;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.account.ContentManager;
import app.account.ContentModelMapper;
import app.account.ThemeResolver;
import app.account.UserController;
import app.alarm.ServiceLocator;
import app.alarm.ReminderNotificationCanceller;
import app.core.context.AppContextHolder;
import app.core.context.LoadingFlags;
import app.fit.NotificationHelper;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.app.BaseBroadcastReceiver;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.UserConfig;
import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;
import com.ralvenix.puremind.android.dal.content.ContentConfig;
import com.ralvenix.puremind.android.dal.content.ContentEntity;
import com.ralvenix.puremind.android.dal.content.ContentType;
import com.ralvenix.puremind.android.dal.content.Program;
import com.ralvenix.puremind.android.screens.audio.ContentModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ScheduledReminderAlarmReceiver extends BaseBroadcastReceiver {
    /**
     * These are the extra keys that handleReceive reads; a missing extra reads as -1, which is
     * passed to fromKey unchanged.
     */
    private static final String CONTENT_TYPE = "ScheduledReminderAlarmReceiver.contentType";
    private static final String CONTENT_ID = "ScheduledReminderAlarmReceiver.contentId";

    public static final Intent createIntent(Context context, ContentType contentType, int contentId) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // A null content type is encoded as -1, matching the default used when the extra is read
        // back.
        Intent putExtra = new Intent(context, ScheduledReminderAlarmReceiver.class).putExtra(CONTENT_TYPE, contentType != null ? contentType.toKey() : -1).putExtra(CONTENT_ID, contentId);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, Schedule…RA_CONTENT_ID, contentId)");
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
        Repository repository = new Repository(new RealmProvider().provide());
        ServiceLocator serviceLocator = new ServiceLocator(repository, new AppContextHolder());
        // Only a key that maps to ContentType.PROGRAM can lead to a notification; any other result
        // ends in deletion.
        ContentType type = ContentType.Companion.fromKey(intent.getIntExtra(CONTENT_TYPE, -1));
        int contentId = intent.getIntExtra(CONTENT_ID, -1);
        boolean isLoading = LoadingFlags.loading;
        // This starts false and is set only after NotificationHelper.show, so every skipped check
        // falls through to deleting the reminder.
        boolean displayedSuccessfully = false;
        if (!isLoading) {
            UserConfig userConfig = ((UserController) serviceLocator.userConfigInteractor.getValue()).getConfig();
            if (userConfig.getRemindersEnabled() && userConfig.tutorCompleted() && type == ContentType.PROGRAM) {
                ContentConfig contentConfig = ((ContentManager) serviceLocator.contentManager.getValue()).getContentConfig();
                Map<Integer, Program> programsMap;
                Program program;
                // A missing content config or programs map leaves program null, which skips the
                // notification.
                if (contentConfig != null && (programsMap = contentConfig.getProgramsMap()) != null) {
                    program = programsMap.get(contentId);
                } else {
                    program = null;
                }
                if (program != null) {
                    String goalsText = ((ContentManager) serviceLocator.contentManager.getValue()).getGoalsText(type, contentId);
                    Integer themeResIdFor = ((ThemeResolver) serviceLocator.themeResolver.getValue()).themeResIdForGoal(goalsText);
                    // The theme is the goal-based resource when the resolver returns one for the
                    // goals text; otherwise the user's theme is used.
                    int themeResId = themeResIdFor != null ? themeResIdFor : ((ThemeResolver) serviceLocator.themeResolver.getValue()).themeResIdForUser();
                    ContentModelMapper mapper = (ContentModelMapper) serviceLocator.contentModelMapper.getValue();
                    ContentChronicle chronicle = mapper.chronicleMapper.getChronicle((ContentEntity) program);
                    // A missing chronicle counts as not marked new.
                    boolean markedAsNew = chronicle != null && chronicle.getMarkedAsNew();
                    ContentModel program_ = mapper.toProgramModel(program, Integer.valueOf(themeResId), markedAsNew);
                    // This context comes from the canceller's context holder, not the receiver's
                    // context argument, and all later intents, strings and the notification use
                    // it.
                    Context context1 = ((AppContextHolder) ((ReminderNotificationCanceller) serviceLocator.reminderNotificationCanceller.getValue()).contextHolder).getContext();
                    if (!NotificationHelper.isBlocked(NotificationHelper.INSTANCE, context1, 45, null, 4)) {
                        // Both the notification id and the request code below come from the
                        // model's type and id, so each program maps to one fixed pair of values.
                        int notificationId = ReminderNotificationCanceller.Companion.notificationId(program_.getContentType(), program_.getId());
                        ContentType contentType = program_.getContentType();
                        int contentId1 = program_.getId();

                        Intent contentIntent = NotificationOpenedReceiver.createIntent(context1, program_);
                        Intent deleteIntent = NotificationClosedReceiver.createIntent(context1, contentType, contentId1);
                        int requestCode = ReminderNotificationCanceller.Companion.requestCode(contentType, contentId1);
                        // Both PendingIntents share a request code but target different receiver
                        // classes, so Android keeps them distinct. FLAG_UPDATE_CURRENT refreshes
                        // the extras of an existing tap intent with this program model.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context1, requestCode, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context1, requestCode, deleteIntent, 0);

                        boolean isSubscribed = ServiceLocator.getBillingInteractor(serviceLocator).getSubscriptionStatus().hasSubscription();
                        // The text shows step + 1, so a returned value of 2 appears as 3. The
                        // subscription status picks the premium or free wording.
                        int step = ServiceLocator.findFirstMissingStep(serviceLocator, program);
                        String string = context1.getString(isSubscribed ? R.string.notification_reminder_program_premium : R.string.notification_reminder_program_free, program.getName(), step + 1);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     …   step + 1\n            )");
                        // Auto cancel is off, so a tap does not remove the notification by itself;
                        // tap and dismiss are handled only through the two PendingIntents set
                        // above.
                        Notification notification = new NotificationCompat.Builder(context1, "com.ralvenix.puremind.android.util.COMMON.v1.1")
                                                            .setContentIntent(pendingIntent)
                                                            .setDeleteIntent(pendingIntent1)
                                                            .setAutoCancel(false)
                                                            .setSmallIcon(R.drawable.ic_notification_app_icon)
                                                            .setColor(context1.getResources().getColor(R.color.bgSplash))
                                                            .setStyle(new NotificationCompat.BigTextStyle().bigText(string))
                                                            .setVibrate(NotificationHelper.INSTANCE.getVibrationPattern())
                                                            .setContentText(string)
                                                            .build();
                        Intrinsics.checkNotNullExpressionValue(notification, "NotificationCompat.Build…ext)\n            .build()");
                        NotificationHelper.INSTANCE.show(context1, notificationId, "com.ralvenix.puremind.android.reminders", notification);
                        displayedSuccessfully = true;
                    }
                }
            }
        }
        // Any failed condition lands here, so a reminder that could not be shown is removed from
        // the user data rather than kept.
        if (!displayedSuccessfully) {
            serviceLocator.dataController().repository.user().deleteReminder(type, contentId);
        }
        // The repository is closed last because the user config, content lookup and deletion steps
        // above all use it.
        repository.close();
    }
}
