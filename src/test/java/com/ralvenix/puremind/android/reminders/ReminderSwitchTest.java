/*
 * Turns reminders on through the prompt the tips list shows and off through the Settings switch,
 * checking the stored flag and the scheduled alarm after each. The prompt is set up by a remote
 * config with usage-point thresholds of 10 and a stored usage stat of 50 points. tapSwitch finds a
 * Settings row by its switch title, binding each row of the list itself, and clicks it.
 */
package com.ralvenix.puremind.android.reminders;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ids.ViewIds;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.Reminder;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.content.ContentType;
import com.ralvenix.puremind.android.screens.settings.SettingsActivity;
import com.ralvenix.puremind.android.screens.tipslist.TipsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The reminder prompt turns reminders on and schedules them; the Settings switch turns them off. */
@RunWith(RobolectricTestRunner.class)
public class ReminderSwitchTest {
    @Test
    public void promptTurnsRemindersOnAndTheSettingsSwitchTurnsThemOff() throws Exception {
        // Published before the app starts so the start activates it; thresholds of 10 for free and
        // premium users lie below the 50 points set later.
        FirebaseRemoteConfig.publishForTest("REM_usage_points", "{\"enabled\":true,\"thresholdFree\":10,\"thresholdPremium\":10}");
        Application app = TestApp.start();
        shadowOf(Looper.getMainLooper()).idle(); // remote config activated
        Repository repository = ReminderJobTest.userWithContent();
        // A pending reminder 60 s ahead, so turning reminders on has something to schedule.
        repository.user().addReminder(new Reminder(ContentType.PROGRAM, 2, System.currentTimeMillis() + 60_000L));
        // 50 points is above the threshold of 10, which lets the tips list show the prompt.
        repository.user().changeObject(repository.user().reminderUsageStat(), stat -> { stat.setPoints(50); return kotlin.Unit.INSTANCE; });
        Robolectric.buildActivity(TipsListActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks OK on the latest dialog, taken to be the reminder prompt.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Both the flag and an alarm for the pending reminder must follow the OK.
        assertTrue(repository.user().config().getRemindersEnabled());
        assertNotNull(alarms.getNextScheduledAlarm());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the switch while it is on turns it off; the flag must then be false and no alarm
        // left.
        tapSwitch(settings, R.string.settings_allow_reminders);
        assertFalse(repository.user().config().getRemindersEnabled());
        assertNull(alarms.getNextScheduledAlarm());
        repository.close();
    }

    /** Taps the Settings row whose switch has this title, as bound by the list. */
    public static void tapSwitch(SettingsActivity settings, int title) {
        // Walks the adapter rather than the visible children, so rows off screen are reached too.
        RecyclerView list = settings.findViewById(ViewIds.recycler);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A new holder per position, bound by the adapter itself, gives the row's real title
            // and click listener.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            TextView view = row.itemView.findViewById(ViewIds.switchTitle);
            // Rows without a switch title view are skipped; every matching row is clicked, so two
            // rows with the same title would both toggle.
            if (view != null && view.getText().toString().equals(settings.getString(title))) {
                row.itemView.performClick();
            }
        }
        // Runs what the click queued on the main thread before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
