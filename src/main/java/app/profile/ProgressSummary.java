package app.profile;

import app.helpers.seekbar.ProfileHeaderInfo;

import com.ralvenix.puremind.android.dal.chronicle.AppChronicle;

import b.f.a.c.e.d.a.b_2;

public abstract class ProgressSummary {
    public final long earliestTime;
    public final long latestTime;
    public final ProfileHeaderInfo info;
    public final long weekStart;
    public final int weeksCount;

    public ProgressSummary(ProfileHeaderInfo info, AppChronicle chronicle) {
        this.info = info;
        long today = b_2.c(System.currentTimeMillis());
        long user_timestamp;
        // Without a chronicle, its day equals today, so the range covers a single day.
        if (chronicle != null) {
            user_timestamp = chronicle.getTimestamp();
        } else {
            user_timestamp = today;
        }
        long chronicleDay = b_2.c(user_timestamp);
        long earliestTime;
        long latestTime;
        // Orders the two days so that earliestTime never exceeds latestTime, even when the
        // chronicle day is after today.
        if (today < chronicleDay) {
            latestTime = chronicleDay;
            earliestTime = today;
        } else {
            latestTime = today;
            earliestTime = chronicleDay;
        }
        this.earliestTime = earliestTime;
        this.latestTime = latestTime;
        // Day span from the chronicle day to today decides the first shown day and the number of weeks.
        long daysCount = b_2.a(chronicleDay, today) + 1;
        long weekStart = chronicleDay;
        long weekEnd = today;
        // Short spans keep the chronicle day as the first shown day and take weekEnd from it.
        if (daysCount < 8) {
            weekEnd = b_2.a(chronicleDay, 6);
        } else if (daysCount % 7 != 0) {
            // Longer spans that are not a multiple of 7 move the start back from today by
            // daysCount / 7 * 7 + 6, e.g. 10 gives 13.
            weekStart = b_2.a(today, -(int) (daysCount / 7 * 7 + 6));
        }
        this.weekStart = weekStart;
        // Integer division with a floor of 7 always gives at least one week, e.g. a span of 20
        // gives 2.
        this.weeksCount = (int) (Math.max(b_2.a(this.weekStart, weekEnd) + 1, 7) / 7);
    }
}
