package ui.helpers.seekbar;

/**
 * One column of the mindful-minutes chart: the day, as epoch milliseconds, and the minutes
 * meditated on it.
 */
public final class DayMinutes {
    public final long time;
    public final int minutes;

    public DayMinutes(long time, int minutes) {
        this.time = time;
        this.minutes = minutes;
    }
}
