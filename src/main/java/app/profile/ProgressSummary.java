/*
 * Holds the header info and the day range for the week picker, all computed once in the
 * constructor from today and the chronicle timestamp.
 */
package app.profile;

import app.helpers.seekbar.ProfileHeaderInfo;

import com.ralvenix.puremind.android.dal.chronicle.AppChronicle;

import app.util.Dates;

public abstract class ProgressSummary {
    public final long earliestTime;
    public final long latestTime;
    public final ProfileHeaderInfo info;
    public final long weekStart;
    public final int weeksCount;

    public ProgressSummary(ProfileHeaderInfo info, AppChronicle chronicle) {
        this.info = info;
        long today = Dates.startOfDay(System.currentTimeMillis());
        long user_timestamp;
        if (chronicle != null) {
            user_timestamp = chronicle.getTimestamp();
        } else {
            // Without a chronicle, the range is today alone.
            user_timestamp = today;
        }
        long chronicleDay = Dates.startOfDay(user_timestamp);
        long earliestTime;
        long latestTime;
        // Orders the two days, so a chronicle day after today still yields earliest before latest.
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
        long daysCount = Dates.daysBetween(chronicleDay, today) + 1;
        long weekStart = chronicleDay;
        long weekEnd = today;
        // Seven days or fewer: one week starting on the chronicle day and ending six days later.
        if (daysCount < 8) {
            weekEnd = Dates.addDays(chronicleDay, 6);
        } else if (daysCount % 7 != 0) {
            // Example: a span of 10 days gives 10/7*7+6 = 13, so weekStart is 13 days before
            // today. That covers 14 days, which is 2 weeks.
            weekStart = Dates.addDays(today, -(int) (daysCount / 7 * 7 + 6));
        }
        this.weekStart = weekStart;
        // The max with 7 guarantees at least one week. Integer division then counts whole weeks.
        this.weeksCount = (int) (Math.max(Dates.daysBetween(this.weekStart, weekEnd) + 1, 7) / 7);
    }
}
