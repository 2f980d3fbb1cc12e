/*
 * Draws a seven-column bar chart of per-day minutes, with rounded value badges across the top,
 * bars in the middle and weekday names along the bottom. setValues builds the text labels, stores
 * the days and finds the largest minutes to scale the bars. It then either runs a 3-second
 * ObjectAnimator on the animateProgress property or sets progress to 1 at once, and every progress
 * change invalidates the view. onDraw draws badges, bars and weekday labels in that order, moving
 * each bar from the height kept in animatedHeights toward its target. Sizes and typefaces come
 * from lazy delegates, and any exception while drawing is logged remotely instead of propagating.
 */
package com.ralvenix.puremind.android.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;

import app.util.Themes;
import ui.helpers.seekbar.DayMinutes;
import app.fit.RemoteLog;

import com.ralvenix.puremind.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.ChartDimensionLambda;
import unnamed.RobotoBoldFontLambda;

public final class MindfulMinutesChartView extends View {
	/**
	 * Shared by all instances; it eases the start and end of the 0 to 1 progress run.
	 */
	public static final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

	private final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint emptyBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF barRect = new RectF();

	/**
	 * All three drawing passes lay out exactly this many slots, whatever length setValues was
	 * given, so values and weekLabels must hold at least seven entries.
	 */
	private final int columnCount = 7;
	/**
	 * Each dimension delegate runs its ChartDimensionLambda, chosen by the selector number, on
	 * first read and caches the float for later reads.
	 */
	private final Lazy columnWidth$delegate = LazyKt.lazy(new ChartDimensionLambda(4, this));
	private final float getColumnWidth() {
		Lazy delegate = this.columnWidth$delegate;
		return ((Number)delegate.getValue()).floatValue();
	}

	private final Lazy columnCornerRadius$delegate = LazyKt.lazy(new ChartDimensionLambda(2, this));
	private final float getColumnCornerRadius() {
		Lazy delegate = this.columnCornerRadius$delegate;
		return ((Number)delegate.getValue()).floatValue();
	}

	private final Lazy columnSidePadding$delegate = LazyKt.lazy(new ChartDimensionLambda(3, this));
	private final float getColumnSidePadding() {
		Lazy delegate = this.columnSidePadding$delegate;
		return ((Number)delegate.getValue()).floatValue();
	}

	private final Lazy chartTopPadding$delegate = LazyKt.lazy(new ChartDimensionLambda(1, this));
	private final float getChartTopPadding() {
		Lazy delegate = this.chartTopPadding$delegate;
		return ((Number)delegate.getValue()).floatValue();
	}

	private final Lazy chartBottomPadding$delegate = LazyKt.lazy(new ChartDimensionLambda(0, this));
	private final float getChartBottomPadding() {
		Lazy delegate = this.chartBottomPadding$delegate;
		return ((Number)delegate.getValue()).floatValue();
	}

	private final Lazy weekDayLabelHeight$delegate = LazyKt.lazy(new ChartDimensionLambda(9, this));
	private final float getWeekDayLabelHeight() {
		Lazy delegate = this.weekDayLabelHeight$delegate;
		return ((Number)delegate.getValue()).floatValue();
	}

	private final Lazy valueLabelWidth$delegate = LazyKt.lazy(new ChartDimensionLambda(8, this));
	private final float getValueLabelWidth() {
		Lazy delegate = this.valueLabelWidth$delegate;
		return ((Number)delegate.getValue()).floatValue();
	}

	private final Lazy valueLabelHeight$delegate = LazyKt.lazy(new ChartDimensionLambda(6, this));
	private final float getValueLabelHeight() {
		Lazy delegate = this.valueLabelHeight$delegate;
		return ((Number)delegate.getValue()).floatValue();
	}

	private final Lazy valueLabelCornerRadius$delegate = LazyKt.lazy(new ChartDimensionLambda(5, this));
	private final float getValueLabelCornerRadius() {
		Lazy delegate = this.valueLabelCornerRadius$delegate;
		return ((Number)delegate.getValue()).floatValue();
	}

	/**
	 * The flag 1 is Paint.ANTI_ALIAS_FLAG.
	 */
	private final TextPaint valueLabelPaint = new TextPaint(1);
	private final Lazy valueLabelTextSize$delegate = LazyKt.lazy(new ChartDimensionLambda(7, this));
	private final Lazy valueLabelTypeface$delegate = LazyKt.lazy(new RobotoBoldFontLambda(0, this));
	private final TextPaint weekdayPaint = new TextPaint(1);
	private final Lazy weekdayTextSize$delegate = LazyKt.lazy(new ChartDimensionLambda(10, this));
	private final Lazy weekdayTypeface$delegate = LazyKt.lazy(new RobotoBoldFontLambda(1, this));
	/**
	 * Rebuilt by every setValues call, one entry per given day, and empty until the first call.
	 */
	private final ArrayList<String> valueLabels = new ArrayList<>();
	private final ArrayList<String> weekLabels = new ArrayList<>();
	private DayMinutes[] values;
	/**
	 * Per-column bar height drawn on the previous frame, which is the starting point for the next
	 * interpolation step.
	 */
	private float[] animatedHeights;
	private final RectF valueRect = new RectF();
	private final RectF emptyRect = new RectF();
	private Animator animator;
	/**
	 * Largest minutes among the current values; a bar with this value fills the whole space
	 * between the top and bottom paddings.
	 */
	private int maxValue;
	private float progress;

	// Static accessor for the column width.
	public static final float columnWidthOf(MindfulMinutesChartView view) {
		return view.getColumnWidth();
	}

	// Static accessor for the value label height.
	public static final float valueLabelHeightOf(MindfulMinutesChartView view) {
		return view.getValueLabelHeight();
	}

	/**
	 * Reading the text-size and typeface delegates here forces them on construction; the colors
	 * come from the current theme's attributes.
	 */
	private final void applyStyle(Context context, AttributeSet attrs) {
		this.barPaint.setColor(Themes.themeColor(context, (int)R.attr.accent_clr));
		this.emptyBarPaint.setColor(Themes.themeColor(context, (int)R.attr.empty_stat));
		TextPaint paint = this.valueLabelPaint;
		Lazy delegate = this.valueLabelTextSize$delegate;
		paint.setTextSize(((Number)delegate.getValue()).floatValue());
		paint = this.valueLabelPaint;
		delegate = this.valueLabelTypeface$delegate;
		paint.setTypeface((Typeface)delegate.getValue());
		this.valueLabelPaint.setColor(Themes.themeColor(context, (int)R.attr.white70));
		paint = this.weekdayPaint;
		delegate = this.weekdayTextSize$delegate;
		paint.setTextSize(((Number)delegate.getValue()).floatValue());
		paint = this.weekdayPaint;
		delegate = this.weekdayTypeface$delegate;
		paint.setTypeface((Typeface)delegate.getValue());
		this.weekdayPaint.setColor(Themes.themeColor(context, (int)R.attr.additional_clr));
	}

	private final void drawColumns(Canvas canvas) {
		// Columns are spread with equal gaps between side paddings: width 700, side padding 20 and
		// column width 60 give 660 available, 240 left over and a gap of 40, so column x is 20 +
		// 100 * col and the last column ends at 680.
		float availableWidth = (float)this.getWidth() - this.getColumnSidePadding() * (float)2;
		float overflow = availableWidth - this.getColumnWidth() * (float)this.columnCount;
		float padding = overflow / (float)(this.columnCount - 1);
		float top = this.getChartTopPadding();
		float bottom = (float)this.getHeight() - this.getChartBottomPadding();
		int col = 0;

		for(int count = this.columnCount; col < count; ++col) {
			float x = this.getColumnSidePadding() + (padding + this.getColumnWidth()) * (float)col;
			this.barRect.set(x, top, x + this.getColumnWidth(), bottom);
			int value = this.values[col].minutes;
			float barHeight = (float)0;
			if (value != 0) {
				// Bars scale against the largest value: a 200-pixel chart, value 30 and max 60
				// give 100; zero values skip the division, so an all-zero week with maxValue 0
				// draws only empty columns.
				barHeight = (bottom - top) * (float)value / (float)this.maxValue;
			}

			// Move from the last drawn height toward the target height by the animation progress.
			float lastValue = this.animatedHeights[col];
			float currentValue = barHeight - lastValue;
			barHeight = lastValue + currentValue * this.progress;
			// Storing the result makes the next frame start from here: with last 0, target 100 and
			// progress 0.5 the bar becomes 50, and at progress 0.6 on the next frame it becomes 50
			// + 50 * 0.6 = 80; at progress 1 it lands exactly on the target.
			this.animatedHeights[col] = barHeight;
			this.valueRect.set(x, bottom - barHeight, x + this.getColumnWidth(), bottom);
			// The same full-height rounded rectangle is drawn twice under complementary clips, so
			// the filled and empty parts together form one column with rounded ends; save and
			// restoreToCount keep each clip from reaching the next draw.
			int state = canvas.save();
			canvas.clipRect(this.valueRect);
			canvas.drawRoundRect(this.barRect, this.getColumnCornerRadius(), this.getColumnCornerRadius(), this.barPaint);
			canvas.restoreToCount(state);
			this.emptyRect.set(x, top, x + this.getColumnWidth(), bottom - barHeight);
			int emptyState = canvas.save();
			canvas.clipRect(this.emptyRect);
			canvas.drawRoundRect(this.barRect, this.getColumnCornerRadius(), this.getColumnCornerRadius(), this.emptyBarPaint);
			canvas.restoreToCount(emptyState);
		}

	}

	/**
	 * Horizontal centering subtracts half the measured width; the vertical shift uses ascent,
	 * which is negative: ascent -20 and descent 5 move the baseline 7.5 below y, so the glyph box
	 * is centered on y.
	 */
	private final void drawCenteredText(String s, float x, float y, TextPaint paint, Canvas canvas) {
		float w = paint.measureText(s);
		float descent = paint.descent();
		canvas.drawText(s, x - w / (float)2, y - (paint.ascent() + descent) / (float)2, paint);
	}

	private final void drawValueLabels(Canvas canvas) {
		if (this.valueLabels.size() > 0) {
			// Badges use the full width with no side padding, so the first starts at 0 and the
			// last ends at the right edge: width 700 and badge width 80 give gaps of 140 / 6,
			// about 23.3.
			float availableWidth = (float)this.getWidth() - this.getValueLabelWidth() * (float)this.columnCount;
			float padding = availableWidth / (float)(this.columnCount - 1);
			int col = 0;

			for(int count = this.columnCount; col < count; ++col) {
				float x = (padding + this.getValueLabelWidth()) * (float)col;
				// barRect is reused as scratch space; each pass sets it before drawing.
				this.barRect.set(x, (float)0, x + this.getValueLabelWidth(), this.getValueLabelHeight());
				canvas.drawRoundRect(this.barRect, this.getValueLabelCornerRadius(), this.getValueLabelCornerRadius(), this.barPaint);
				float centerX = (this.barRect.left + this.barRect.right) / (float)2;
				float centerY = (this.barRect.top + this.barRect.bottom) / (float)2;
				// The badge background is drawn for all seven slots, but text only where setValues
				// supplied a label.
				if (col < this.valueLabels.size()) {
					this.drawCenteredText(this.valueLabels.get(col), centerX, centerY, this.valueLabelPaint, canvas);
				}
			}
		}

	}

	private final void drawWeekLabels(Canvas canvas) {
		if (this.weekLabels.size() > 0) {
			float availableWidth = (float)this.getWidth() - this.getValueLabelWidth() * (float)this.columnCount;
			float padding = availableWidth / (float)(this.columnCount - 1);
			int col = 0;

			for(int count = this.columnCount; col < count; ++col) {
				float x = (padding + this.getValueLabelWidth()) * (float)col;
				// Weekday labels reuse the badge width and spacing so each name sits under its
				// badge, centered in a strip of weekday-label height at the bottom of the view.
				this.barRect.set(x, (float)this.getHeight() - this.getWeekDayLabelHeight(), x + this.getValueLabelWidth(), (float)this.getHeight());
				float centerX = (this.barRect.left + this.barRect.right) / (float)2;
				float centerY = (this.barRect.top + this.barRect.bottom) / (float)2;
				// There is no size check here, so fewer than seven weekday labels throws, and
				// onDraw catches it.
				this.drawCenteredText(this.weekLabels.get(col), centerX, centerY, this.weekdayPaint, canvas);
			}
		}

	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A failure leaves the frame partly drawn; the log records the sizes and contents of all
		// four arrays to show which one was short.
		try {
			this.drawValueLabels(canvas);
			this.drawColumns(canvas);
			this.drawWeekLabels(canvas);
		} catch (Exception e) {
			RemoteLog.Companion log = RemoteLog.Companion;
			String tag = this.toString();
			log.log(tag, "Failed to draw: values(" + this.values.length + ")=" + Arrays.toString(this.values) + ", minutes(" + this.valueLabels.size() + ")=" + this.valueLabels + ", weeks(" + this.weekLabels.size() + ")=" + this.weekLabels + ", animatedHeights(" + this.animatedHeights.length + ")=" + Arrays.toString(this.animatedHeights), e);
		}

	}

	@Keep
	/** The week's days the chart shows, as setValues last gave them. */
	public final DayMinutes[] getValues() {
		return this.values;
	}

	/**
	 * ObjectAnimator in setValues finds this setter by the property name "animateProgress", so
	 * renaming it stops the animation.
	 */
	public final void setAnimateProgress(float progress) {
		this.progress = progress;
		this.invalidate();
	}

	public final void setValues(DayMinutes[] values, boolean animate) {
		int previousMaxValue = this.maxValue;
		float currentProgress = this.progress;
		this.weekLabels.clear();
		this.valueLabels.clear();
		int length = values.length;

		for(int index = 0; index < length; ++index) {
			DayMinutes value = values[index];
			// value.time is used as epoch milliseconds and formatted as the short weekday name in
			// the default locale.
			this.weekLabels.add(this.dayFormat.format(new Date(value.time)));
			ArrayList<String> labels = this.valueLabels;
			int minutes = value.minutes;
			String label;
			// Label examples: 0 gives "-", 45 gives "45", 999 gives "999", and 1500 gives "25H"
			// because toHours truncates.
			if (minutes == 0) {
				label = "-";
			} else if (minutes < 1000) {
				label = String.valueOf(minutes);
			} else {
				label = TimeUnit.MINUTES.toHours(minutes) + "H";
			}

			labels.add(label);
		}

		// The caller's array is kept as given, so later changes to its elements show on the next
		// draw.
		this.values = values;
		ArrayList<Integer> minutesList = new ArrayList<>(values.length);

		for(int index = 0; index < length; ++index) {
			minutesList.add(values[index].minutes);
		}

		// An empty array leaves max null and maxValue 0.
		Iterator<Integer> iterator = minutesList.iterator();
		Integer max = null;
		if (iterator.hasNext()) {
			max = iterator.next();

			while(iterator.hasNext()) {
				Integer next = iterator.next();
				if (max.compareTo(next) < 0) {
					max = next;
				}
			}
		}

		this.maxValue = max != null ? max : 0;
		// A running animator is cancelled first so two animators never drive progress at once.
		if (this.animator != null && this.animator.isRunning()) {
			this.animator.cancel();
		}

		if (animate) {
			// Progress restarts at 0, but the bars begin from their current animatedHeights, so
			// they move from the old heights to the new ones rather than growing from zero.
			this.animator = ObjectAnimator.ofFloat(this, "animateProgress", new float[]{0.0F, 1.0F}).setDuration(3000L);
			Animator created = this.animator;
			if (created != null) {
				created.setInterpolator(interpolator);
			}

			Animator started = this.animator;
			if (started != null) {
				started.start();
			}
		} else {
			// Progress 1 makes the next draw set every bar straight to its target height.
			this.progress = (float)1;
			this.invalidate();
		}

	}

	public MindfulMinutesChartView(Context context) {
		super(context);
		// Seven zero-minute days and zero heights let onDraw run before setValues; with both label
		// lists empty, only empty columns are drawn.
		this.values = new DayMinutes[this.columnCount];
		int col = 0;

		for(int count = this.values.length; col < count; ++col) {
			this.values[col] = new DayMinutes(0L, 0);
		}

		this.animatedHeights = new float[this.columnCount];
		col = 0;

		for(int count = this.animatedHeights.length; col < count; ++col) {
			this.animatedHeights[col] = (float)0;
		}

		this.applyStyle(context, (AttributeSet)null);
	}

	public MindfulMinutesChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.values = new DayMinutes[this.columnCount];
		int col = 0;

		int count;
		for(count = this.values.length; col < count; ++col) {
			this.values[col] = new DayMinutes(0L, 0);
		}

		this.animatedHeights = new float[this.columnCount];

		// count still holds values.length, which equals columnCount, so this loop covers every
		// entry of animatedHeights.
		for(col = 0; col < count; ++col) {
			this.animatedHeights[col] = (float)0;
		}

		this.applyStyle(context, attrs);
	}

	public MindfulMinutesChartView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.values = new DayMinutes[this.columnCount];
		int col = 0;

		int count;
		for(count = this.values.length; col < count; ++col) {
			this.values[col] = new DayMinutes(0L, 0);
		}

		this.animatedHeights = new float[this.columnCount];

		for(col = 0; col < count; ++col) {
			this.animatedHeights[col] = (float)0;
		}

		this.applyStyle(context, attrs);
	}

	public MindfulMinutesChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.values = new DayMinutes[this.columnCount];
		int col = 0;

		int count;
		for(count = this.values.length; col < count; ++col) {
			this.values[col] = new DayMinutes(0L, 0);
		}

		this.animatedHeights = new float[this.columnCount];

		for(col = 0; col < count; ++col) {
			this.animatedHeights[col] = (float)0;
		}

		this.applyStyle(context, attrs);
	}
}
