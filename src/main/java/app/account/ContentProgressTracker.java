/*
 * Records listening time per day and per content entity through the repository's chronicle, and
 * counts streaks of consecutive days that have daily progress. recordProgress splits a time span
 * at day boundaries so that each day's DailyContentProgress gets only its share. countStreakDays
 * reads those daily entries back one day at a time.
 */
package app.account;

import androidx.annotation.NonNull;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.chronicle.DailyContentProgress;
import com.ralvenix.puremind.android.dal.chronicle.SummaryContentProgress;
import com.ralvenix.puremind.android.dal.content.ContentEntity;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import app.util.Dates;

/**
 * A helper class to update the content progress entities
 */
public final class ContentProgressTracker {

    /**
     * One day in milliseconds, 86,400,000.
     */
    public static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    public final Repository repository;

    public ContentProgressTracker(@NonNull Repository repository) {
        this.repository = repository;
    }

    public static long getDayMillis() {
        return DAY_MILLIS;
    }

    /**
     * Counts the day of {@code lastCompletionTime} plus every directly preceding day
     * that has daily progress.
     */
    public int countStreakDays(long lastCompletionTime) {
        Calendar dayPivot = Dates.dayCalendar(lastCompletionTime);
        int streakDays = 0;
        // The loop body runs before the first check, so the result is never below 1 even when the
        // starting day itself has no progress. For example, progress on the two preceding days but
        // not on the third gives 3.
        do {
            streakDays++;
            // move pivot to previous day
            dayPivot.add(Calendar.DATE, -1);
        } while (repository.chronicle().dailyProgress(dayPivot.getTimeInMillis()) != null);

        return streakDays;
    }

    /**
     * Each pass adds min(time left in the current day, remaining time) to that day's entry,
     * creating the entry when it is missing, then moves on to the next day's key. For example, a
     * span from 2 hours before a day boundary to 5 hours after it adds 2 hours to the first day
     * and 5 to the second. A span with to at or before from adds nothing.
     */
    public void recordProgress(long from, long to) {
        long rest = to - from;
        Calendar startPivot = Dates.dayCalendar(from);
        long progressStart = startPivot.getTimeInMillis();
        startPivot.add(Calendar.DATE, 1);
        long progressEnd = startPivot.getTimeInMillis();
        // the duration is split into per-day chunks
        while (rest > 0 && from < to) {
            long chunk = Math.min(progressEnd - from, rest);

            DailyContentProgress progress = repository.chronicle().dailyProgress(progressStart);
            if (progress == null) {
                progress = new DailyContentProgress(progressStart);
            }

            repository.chronicle().changeDailyProgress(progress, new AddDurationAction(chunk));

            rest = rest - chunk;
            from = progressEnd;

            progressStart = progressEnd;
            startPivot.add(Calendar.DATE, 1);
            progressEnd = startPivot.getTimeInMillis();
        }
    }

    public void recordSummaryProgress(@NonNull ContentEntity entity, long durationMillis) {
        // The duration is converted from milliseconds with Dates.millisToSeconds before it reaches
        // the summary action, so the summary receives the seconds value.
        long key = Dates.millisToSeconds(durationMillis);
        repository.chronicle().changeSummaryContentProgress(new AddPlaybackDurationAction(entity, key));
    }

    @NonNull
    public SummaryContentProgress getSummaryProgress() {
        return repository.chronicle().summaryContentProgress();
    }
}
