/*
 * Tests the rules behind the Profile tab: how many weeks the chart has and where its first week
 * starts, how a session crossing midnight splits between days, and how the account type and
 * minutes are shown. The since helper builds a stats state straight from a first-start chronicle,
 * so the week arithmetic runs without the database. The other two tests write through the
 * repository; the last one reads the result back through the real Profile tab.
 */
package app.profile;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import app.account.ContentProgressTracker;
import app.util.Dates;
import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.CurrentSubscription;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.SubscriptionStatus;
import com.ralvenix.puremind.android.dal.content.Single;
import com.ralvenix.puremind.android.dal.chronicle.AppChronicle;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the Profile tab's week chart rests on. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {
    /**
     * The first start is daysAgo days before now. This one chronicle fills both chronicle slots of
     * the state, and every other field is null or zero.
     */
    private static ProgressSummary since(int daysAgo) {
        AppChronicle first = new AppChronicle(Dates.addDays(System.currentTimeMillis(), -daysAgo), "1.4", 1);
        return new ProfileStatsState(null, null, null, null, 0, first, null, first);
    }

    @Test
    public void weeksEndTodayOnceTheFirstStartIsAWeekBack() {
        // Midnight today, the anchor the expected week starts are counted from.
        long today = Dates.startOfDay(System.currentTimeMillis());
        // Within the first week: one week, from the first start on.
        assertEquals(1, since(3).weeksCount);
        // Three days back spans 4 days, less than a week, so the single week starts at the first
        // start itself.
        assertEquals(Dates.addDays(today, -3), since(3).weekStart);
        // 11 days: two whole weeks ending today.
        assertEquals(2, since(10).weeksCount);
        // Ten days back spans 11 days including today. That is more than one week, so two whole
        // weeks end today and start 13 days back, three days before the first start.
        assertEquals(Dates.addDays(today, -13), since(10).weekStart);
        // 21 days, whole weeks already: from the first start.
        assertEquals(3, since(20).weeksCount);
        // Twenty days back spans 21 days, exactly three weeks, so the weeks start at the first
        // start.
        assertEquals(Dates.addDays(today, -20), since(20).weekStart);
    }

    @Test
    public void aSessionOverMidnightCountsOnBothDays() throws Exception {
        TestApp.start();
        Repository repository = new Repository(new RealmProvider().provide());
        long midnight = Dates.startOfDay(System.currentTimeMillis());
        long minute = TimeUnit.MINUTES.toMillis(1);
        // A span from 10 minutes before midnight to 20 minutes after must be split at midnight.
        new ContentProgressTracker(repository).recordProgress(midnight - 10 * minute, midnight + 20 * minute);
        assertEquals(10 * minute, repository.chronicle().dailyProgress(Dates.addDays(midnight, -1)).getDurationMillis());
        assertEquals(20 * minute, repository.chronicle().dailyProgress(midnight).getDurationMillis());
        // One session across midnight counts as two days with progress.
        assertEquals(2, repository.chronicle().daysWithAnyProgress());
        repository.close();
    }

    @Test
    public void subscriberSeesPremiumAccountAndMinutesRoundedHalfUp() throws Exception {
        TestApp.start();
        Repository repository = new Repository(new RealmProvider().provide());
        // Saving a current subscription is enough for the tab to show the premium account type.
        repository.subscription().saveSubscriptionStatus(new SubscriptionStatus(new CurrentSubscription(false, "monthly")));
        Single single = new Single();
        // 90 seconds is 1.5 minutes; the tab shows 2, so halves round up.
        new ContentProgressTracker(repository).recordSummaryProgress(single, TimeUnit.SECONDS.toMillis(90));
        // Closed before the tab is opened and reads the stored values.
        repository.close();
        FragmentActivity activity = ProfileFragmentTest.openProfile();
        assertEquals("Premium account", ProfileFragmentTest.text(activity, ViewIds.textAccountType));
        assertEquals("2", ProfileFragmentTest.text(activity, ViewIds.textMinutesCount));
    }
}
