package app.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.account.ChronicleManager;
import app.account.ContentProgressTracker;
import app.util.Dates;
import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.chronicle.AppChronicle;
import com.ralvenix.puremind.android.dal.content.Single;
import com.ralvenix.puremind.android.ui.widget.MindfulMinutesChartView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Profile tab, hosted as the main screen's pager hosts it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);

    /** A finished session of the given minutes at noon, {@code daysAgo} days back, as the player writes it. */
    static void playSession(Repository repository, int daysAgo, int minutes) {
        long start = Dates.addDays(Dates.startOfDay(System.currentTimeMillis()), -daysAgo) + 12 * HOUR;
        long millis = TimeUnit.MINUTES.toMillis(minutes);
        Single single = new Single();
        single.setIdentifier(daysAgo);
        new ChronicleManager(repository).markStarted(single, start);
        ContentProgressTracker tracker = new ContentProgressTracker(repository);
        tracker.recordProgress(start, start + millis);
        tracker.recordSummaryProgress(single, millis);
    }

    /** The app in the foreground, its first start {@code daysAgo} days back, then two sessions: 5 min 8 days ago, 10 min today. */
    public static void twoSessions(int installedDaysAgo) throws InterruptedException {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        Repository repository = new Repository(new RealmProvider().provide());
        // Coming to the foreground records the app's first chronicle (SessionLifecycleHandler).
        for (int i = 0; i < 100 && repository.chronicle().firstAppChronicle() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        AppChronicle chronicle = repository.chronicle().firstAppChronicle();
        repository.chronicle().changeObject(chronicle, c -> {
            c.setTimestamp(Dates.addDays(System.currentTimeMillis(), -installedDaysAgo));
            return Unit.INSTANCE;
        });
        playSession(repository, 8, 5);
        playSession(repository, 0, 10);
        repository.close();
    }

    /** The Profile tab in a host activity, as the main screen's pager adds it. */
    public static FragmentActivity openProfile() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ProfileFragment.Companion.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTotalsAndMinutesOnTheirDaysOfTheWeek() throws Exception {
        TestApp.start();
        twoSessions(10);
        FragmentActivity activity = openProfile();

        assertEquals("15", text(activity, ViewIds.textMinutesCount));
        assertEquals("2", text(activity, ViewIds.textSessionsCount));
        assertEquals("2", text(activity, ViewIds.textDaysCount));
        assertEquals("Basic account", text(activity, ViewIds.textAccountType));
        MindfulMinutesChartView chart = activity.findViewById(ViewIds.chart);
        assertEquals(10, chart.getValues()[6].minutes);
        assertEquals(0, chart.getValues()[5].minutes);

        assertEquals(0f, activity.findViewById(ViewIds.next).getAlpha(), 0f);
        activity.findViewById(ViewIds.previous).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, activity.findViewById(ViewIds.previous).getAlpha(), 0f);
        // Week 0 starts 13 days back: 8 days back is its sixth day.
        assertEquals(5, chart.getValues()[5].minutes);
        assertEquals(0, chart.getValues()[6].minutes);
    }
}
