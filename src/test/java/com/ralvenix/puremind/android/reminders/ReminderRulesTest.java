/*
 * Checks the reminder rules, one case per test. A subscriber gets the premium text, and dismissing
 * the notification deletes its reminder. A user still in onboarding gets no notification and loses
 * the reminder. A time change reschedules only reminders still ahead and drops past ones. fire
 * enables reminders, stores one reminder and delivers the alarm intent straight to the receiver,
 * then looks the notification up by tag and id; kept tells whether a reminder for a program
 * remains.
 */
package com.ralvenix.puremind.android.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import app.alarm.ReminderNotificationCanceller;
import app.fit.NotificationHelper;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.CurrentSubscription;
import com.ralvenix.puremind.android.dal.Reminder;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.SubscriptionStatus;
import com.ralvenix.puremind.android.dal.content.ContentType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** The reminders' rules: who gets the notification and with which text, dismissal, expired reminders. */
@RunWith(RobolectricTestRunner.class)
public class ReminderRulesTest {
    /**
     * Tag the reminder notifications are posted under; with the id from notificationId it
     * identifies one program's notification.
     */
    static final String TAG = "com.ralvenix.puremind.android.reminders";

    /** Reminders on, one reminder for the program, and its alarm fired. */
    static Notification fire(Application app, Repository repository, int programId) {
        NotificationHelper.INSTANCE.init(app); // as the app's start does
        repository.user().changeUserConfig(config -> { config.setRemindersEnabled(true); return kotlin.Unit.INSTANCE; });
        // The trigger is 60 s ahead, so this is not a past reminder like the one the time-change
        // test drops.
        repository.user().addReminder(new Reminder(ContentType.PROGRAM, programId, System.currentTimeMillis() + 60_000L));
        // Sends the receiver's own intent directly instead of waiting for an alarm, so scheduling
        // plays no part in these checks.
        app.sendBroadcast(ScheduledReminderAlarmReceiver.createIntent(app, ContentType.PROGRAM, programId));
        shadowOf(Looper.getMainLooper()).idle();
        // getNotification gives null when nothing was posted under that tag and id, which the
        // onboarding test relies on.
        return shadowOf(NotificationHelper.notificationManager)
                .getNotification(TAG, ReminderNotificationCanceller.Companion.notificationId(ContentType.PROGRAM, programId));
    }

    static boolean kept(Repository repository, int programId) {
        // True if any stored reminder has this content id, whatever its content type.
        return repository.user().allReminders().stream().anyMatch(reminder -> reminder.getContentId() == programId);
    }

    @Test
    public void subscriberGetsThePremiumTextAndDismissingDropsTheReminder() throws Exception {
        Application app = TestApp.start();
        Repository repository = ReminderJobTest.userWithContent();
        // A saved subscription with the premium_year alias makes the user a subscriber when the
        // text is chosen.
        CurrentSubscription subscription = new CurrentSubscription();
        subscription.setAlias("premium_year");
        repository.subscription().saveSubscriptionStatus(new SubscriptionStatus(subscription));
        Notification notification = fire(app, repository, 2);
        // With no step played here, the premium text names the program and step 1.
        assertEquals("Continue Better Sleep: step 1 is waiting.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // deleteIntent is what the system sends when the user dismisses the notification; after
        // idling, the reminder for program 2 must be gone.
        notification.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(kept(repository, 2));
        repository.close();
    }

    @Test
    public void userStillInOnboardingGetsNoNotificationAndTheReminderIsDropped() throws Exception {
        Application app = TestApp.start();
        Repository repository = ReminderJobTest.userWithContent();
        // Tutor step 3 puts the user back in onboarding, after userWithContent set 100.
        repository.user().changeUserConfig(config -> { config.setTutorStep(3); return kotlin.Unit.INSTANCE; });
        // No notification is posted, and the reminder is removed rather than kept for later.
        assertNull(fire(app, repository, 1));
        assertFalse(kept(repository, 1));
        repository.close();
    }

    @Test
    public void timeChangeReschedulesOnlyRemindersStillAhead() throws Exception {
        Application app = TestApp.start();
        Repository repository = ReminderJobTest.userWithContent();
        repository.user().changeUserConfig(config -> { config.setRemindersEnabled(true); return kotlin.Unit.INSTANCE; });
        long ahead = System.currentTimeMillis() + 3_600_000L;
        // Program 1, one minute in the past, is expired; program 2, one hour ahead, is the one
        // that must get an alarm again.
        repository.user().addReminder(new Reminder(ContentType.PROGRAM, 1, System.currentTimeMillis() - 60_000L));
        repository.user().addReminder(new Reminder(ContentType.PROGRAM, 2, ahead));
        // ACTION_TIME_CHANGED is the broadcast for a manual clock change; the scheduled alarms are
        // read from the shadow after idling.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        // Exactly one alarm, at program 2's stored trigger time, shows that the past reminder got
        // no alarm; the last two checks show it was deleted too.
        assertEquals(1, alarms.size());
        assertEquals(ahead, alarms.get(0).triggerAtTime);
        assertFalse(kept(repository, 1));
        assertTrue(kept(repository, 2));
        repository.close();
    }
}
