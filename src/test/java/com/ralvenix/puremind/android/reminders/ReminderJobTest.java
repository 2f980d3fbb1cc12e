/*
 * Runs one reminder end to end against Robolectric shadows, in order. A user with content enables
 * reminders, a played first step and addReminder schedule an alarm, and firing that alarm posts a
 * notification. Tapping the notification reaches the player through the dispatch activity and
 * deletes the reminder, and a boot broadcast gives a cancelled alarm back. The steps build on each
 * other's state, so their order matters; userWithContent is also the common setup of the other
 * reminder tests.
 */
package com.ralvenix.puremind.android.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import app.account.ReminderManager;
import app.attribution.ContentUpdateTask;
import app.core.context.AppContextHolder;
import app.fit.NotificationHelper;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;
import com.ralvenix.puremind.android.dal.content.ContentType;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.MultiplePlaybackActivity;
import com.ralvenix.puremind.android.screens.audio.PlaybackDispatchActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** A program-step reminder from enabling to the notification, its tap and a reboot. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobTest {
    /** A user past onboarding, with the app's content loaded as at a start. */
    static Repository userWithContent() {
        // Loads the content the way a start does, so the programs and steps named by the tests
        // exist in the store.
        new ContentUpdateTask().execute();
        Repository repository = new Repository(new RealmProvider().provide());
        // Tutor step 100 puts the user past onboarding; ReminderRulesTest shows that step 3 gets
        // no notification. The lambda returns Unit because the Kotlin API takes a function
        // returning Unit.
        repository.user().changeUserConfig(config -> { config.setTutorStep(100); config.setLanguage("en"); return kotlin.Unit.INSTANCE; });
        return repository;
    }

    @Test
    public void enabledReminderIsScheduledShownOpensTheStepAndSurvivesReboot() throws Exception {
        Application app = TestApp.start();
        Repository repository = userWithContent();
        ReminderManager reminders = new ReminderManager(repository, new AppContextHolder());
        reminders.enableReminders(); // the Settings switch and the prompt's OK
        // A chronicle for step id 201 with a start time marks the first step as played; the
        // notification text checked below then names step 2.
        ContentChronicle firstStep = new ContentChronicle(ContentType.PROGRAM_STEP, 201); // step 1 of "Better Sleep" played
        firstStep.setStartedAt(System.currentTimeMillis());
        repository.chronicle().saveContentChronicles(Collections.singletonList(firstStep));
        reminders.addReminder(ContentType.PROGRAM, 2, System.currentTimeMillis() + 60_000L); // as the player does after it
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // getNextScheduledAlarm gives null when nothing was scheduled, so the assertNotNull checks
        // that enabling and adding led to an alarm.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);

        // Sending the alarm's PendingIntent is the alarm going off; idling the main looper then
        // runs the receiver and whatever it posts on the main thread.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // get(0) takes the first posted notification, which here is the reminder's.
        Notification notification = shadowOf(NotificationHelper.notificationManager).getAllNotifications().get(0);
        assertEquals("Time for step 2 of Better Sleep.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Skips other activities started on the way until the dispatch activity appears; if it
        // never does, started ends null and the next line throws.
        while (started != null && !PlaybackDispatchActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedActivity();
        }
        // The dispatch activity carries the player intent it relays as originalIntent; the target
        // player and content id 2 are read from it.
        Intent player = started.getParcelableExtra("originalIntent");
        assertEquals(MultiplePlaybackActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2, ((ContentModel) player.getParcelableExtra("contentModel")).getId());
        assertTrue(repository.user().allReminders().isEmpty()); // the tapped reminder is done

        // A new reminder for the reboot part, since the tap removed the first one.
        reminders.addReminder(ContentType.PROGRAM, 2, System.currentTimeMillis() + 60_000L);
        app.getSystemService(AlarmManager.class).cancel(alarms.getNextScheduledAlarm().operation); // a reboot drops alarms
        assertNull(alarms.getNextScheduledAlarm());
        // After idling, the assertion checks that the stored reminder has an alarm again once boot
        // is reported.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(alarms.getNextScheduledAlarm());
        // Closes the Realm-backed repository opened in userWithContent.
        repository.close();
    }
}
