/*
 * Shows one week of mindful-minute totals at a time and lets the user step between weeks with
 * previous and next arrows. setProviders stores the stats source, records its week count and jumps
 * to the newest week. showWeek then builds seven per-day entries from the chronicle and pushes
 * them to the chart of the registered listener. Only when the week index changes does it rewrite
 * the date range label and show or hide each arrow. selectedWeek and weekCount are the state the
 * arrows and the static accessors read, and showWeek does nothing until setProviders has run.
 */
package com.ralvenix.puremind.android.ui.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.Dates;
import app.view.ids.ViewIds;
import app.profile.ProfileStatsState;
import app.profile.ProfileWeekSelectListener;
import app.profile.ProgressSummary;
import ui.helpers.seekbar.DayMinutes;
import app.helpers.seekbar.WeekSelectListener;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.chronicle.DailyContentProgress;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.NoSuchElementException;

import unnamed.WeekSelectorClickListener;

public final class MindfulWeekSelectorView extends ConstraintLayout {
    /**
     * Number of available weeks, copied from the provider in setProviders; the next arrow stays
     * visible only while index + 1 is below it.
     */
    public int weekCount;
    public ProgressSummary provider;
    public WeekSelectListener weekSelectListener;
    /**
     * Lazily created map from view id to the view found for it, so repeated lookups skip
     * findViewById.
     */
    public HashMap viewCache;

    /**
     * Localized month-and-day pattern, built once from the default locale at construction and used
     * for both ends of the date range label.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(
            DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMM dd"),
            Locale.getDefault());

    /**
     * Starts at -1, which no valid week index equals, so the first showWeek call with a valid
     * index always updates the label and arrows.
     */
    public int selectedWeek = -1;

    public MindfulWeekSelectorView(Context context) {
        super(context);
        String str = "context";
        // A null context makes Intrinsics.checkNotNullParameter throw a NullPointerException
        // before anything is inflated; the other two constructors behave the same way.
        if (context != null) {
            initViews(context, null);
        } else {
            Intrinsics.checkNotNullParameter(context, str);
            throw null;
        }
    }

    public MindfulWeekSelectorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        String str = "context";
        if (context != null) {
            initViews(context, attributeSet);
        } else {
            Intrinsics.checkNotNullParameter(context, str);
            throw null;
        }
    }

    public MindfulWeekSelectorView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        String str = "context";
        if (context != null) {
            initViews(context, attributeSet);
        } else {
            Intrinsics.checkNotNullParameter(context, str);
            throw null;
        }
    }

    public static final int getSelectedWeek(MindfulWeekSelectorView view) {
        return view.selectedWeek;
    }

    public static final void selectWeek(MindfulWeekSelectorView view, int index) {
        view.showWeek(index);
    }

    public static final int getWeekCount(MindfulWeekSelectorView view) {
        return view.weekCount;
    }

    /**
     * Looks a child up once and caches it by id; a null result is stored too, but since get then
     * returns null the lookup simply runs again next time.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Inflates the selector layout into this view and gives each arrow its own click listener,
     * told apart by the first argument: 0 for previous and 1 for next.
     */
    public final void initViews(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.inflate_mindful_week_selector, this, true);
        ((ImageView) findCachedView(ViewIds.previous)).setOnClickListener(new WeekSelectorClickListener(0, this));
        ((ImageView) findCachedView(ViewIds.next)).setOnClickListener(new WeekSelectorClickListener(1, this));
    }

    /**
     * Does nothing until a provider is set. For a valid index the week starts index × 7 days after
     * weekStart; for example, index 2 starts 14 days later.
     */
    public final void showWeek(int index) {
        String str = "next";
        String str2 = "previous";
        String str3 = "date";
        DayMinutes[] dayProgressArr;
        ProgressSummary progressSummary = this.provider;
        if (progressSummary != null) {
            ProfileStatsState state = (ProfileStatsState) progressSummary;
            if (index < state.weeksCount && index >= 0) {
                Calendar calendar = Calendar.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
                calendar.setTimeInMillis(state.weekStart);
                calendar.add(Calendar.DATE, index * 7);
                dayProgressArr = new DayMinutes[7];
                int i = 0;
                // Each day's start time is read before the calendar advances, so element 0 is the
                // week's first day and element 6 its seventh.
                while (i < 7) {
                    long time = calendar.getTimeInMillis();
                    calendar.add(Calendar.DATE, 1);
                    int valueOf;
                    // Days before earliestTime or after latestTime get 0 minutes without querying
                    // the chronicle; inside that range, a missing daily record also counts as 0.
                    if (time < state.earliestTime || time > state.latestTime) {
                        valueOf = 0;
                    } else {
                        DailyContentProgress dailyProgress = state.presenter.chronicleSource.repository.chronicle().dailyProgress(time);
                        long durationMillis = dailyProgress != null ? dailyProgress.getDurationMillis() : 0L;
                        valueOf = (int) Dates.millisToMinutes(durationMillis);
                    }
                    dayProgressArr[i] = new DayMinutes(time, valueOf);
                    i++;
                }
            } else {
                // Out-of-range index: an empty week starting at weekStart is shown instead
                new IllegalArgumentException("index = " + index + ", weeksCount = " + state.weeksCount);
                Calendar calendar2 = Calendar.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(calendar2, "calendar");
                calendar2.setTimeInMillis(state.weekStart);
                dayProgressArr = new DayMinutes[7];
                for (int i2 = 0; i2 < 7; i2++) {
                    DayMinutes dayProgress2 = new DayMinutes(calendar2.getTimeInMillis(), 0);
                    calendar2.add(Calendar.DATE, 1);
                    dayProgressArr[i2] = dayProgress2;
                }
            }
            // The chart is refreshed on every call, even when the same week is shown again, while
            // the label and arrows below change only with the index.
            WeekSelectListener weekSelectListener2 = this.weekSelectListener;
            if (weekSelectListener2 != null) {
                ((MindfulMinutesChartView) ((ProfileWeekSelectListener) weekSelectListener2).fragment.findCachedView(ViewIds.chart)).setValues(dayProgressArr, true);
            }
            // The requested index is stored as given, including an out-of-range one whose chart
            // shows the fallback week.
            if (index != this.selectedWeek) {
                this.selectedWeek = index;
                // Both branches above fill seven entries, so this block runs and the label becomes
                // the formatted first day, an en dash and the formatted last day.
                if ((dayProgressArr.length == 0) ^ true) {
                    if (dayProgressArr.length == 0) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                    DayMinutes firstDay = dayProgressArr[0];
                    if (dayProgressArr.length == 0) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                    DayMinutes lastDay = dayProgressArr[dayProgressArr.length - 1];
                    TextView textView = (TextView) findCachedView(ViewIds.date);
                    Intrinsics.checkExpressionValueIsNotNull(textView, str3);
                    String format = this.dateFormat.format(new Date(firstDay.time));
                    String format2 = this.dateFormat.format(new Date(lastDay.time));
                    StringBuilder sb = new StringBuilder();
                    sb.append(format);
                    sb.append(" – ");
                    sb.append(format2);
                    textView.setText(sb.toString());
                }
                boolean z = false;
                ImageView imageView = (ImageView) findCachedView(ViewIds.next);
                Intrinsics.checkExpressionValueIsNotNull(imageView, str);
                boolean hasNext;
                // With weekCount 5, index 4 hides next and shows previous, and index 0 does the
                // reverse. Alpha 0 hides an arrow but keeps its space, and clickable false stops
                // taps on it.
                if (index + 1 < this.weekCount) {
                    hasNext = true;
                } else {
                    hasNext = false;
                }
                imageView.setClickable(hasNext);
                imageView.setAlpha(hasNext ? 1.0f : 0.0f);
                ImageView imageView2 = (ImageView) findCachedView(ViewIds.previous);
                Intrinsics.checkExpressionValueIsNotNull(imageView2, str2);
                if (index - 1 >= 0) {
                    z = true;
                }
                imageView2.setClickable(z);
                imageView2.setAlpha(z ? 1.0f : 0.0f);
            }
        }
    }

    public final void setOnWeekSelectListener(WeekSelectListener weekSelectListener2) {
        this.weekSelectListener = weekSelectListener2;
    }

    /**
     * A null provider throws through Intrinsics. Otherwise the newest week, weekCount - 1, is
     * shown; with 5 weeks that is index 4. With 0 weeks the index is -1, which takes the fallback
     * branch and, since it equals the initial selectedWeek, leaves the label and arrows untouched.
     */
    public final void setProviders(ProgressSummary progressSummary) {
        if (progressSummary != null) {
            this.provider = progressSummary;
            this.weekCount = progressSummary.weeksCount;
            showWeek(this.weekCount - 1);
            return;
        }
        Intrinsics.checkNotNullParameter(progressSummary, "provider");
        throw null;
    }
}
