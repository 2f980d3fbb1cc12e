package app.helpers.seekbar;

/**
 * Marks the listener the week selector hands each chosen week to; the selector casts it to the
 * profile screen's listener to reach the chart.
 */
public interface WeekSelectListener {
}
