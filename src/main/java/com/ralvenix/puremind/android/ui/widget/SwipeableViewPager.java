/*
 * A ViewPager whose touch handling depends on mSwipeEnabled. That flag is false after
 * construction, so user swipes are neither intercepted nor handled, while page changes made in
 * code still work. setScrollDuration uses reflection to swap ViewPager's private field named
 * mScroller for a DurationScroller. That scroller ignores the duration each scroll asks for and
 * always uses the fixed one it was given.
 */
package com.ralvenix.puremind.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager which allows to disable swipe and use custom scroll duration if needed
 */
public class SwipeableViewPager extends ViewPager {
    /**
     * While false, both touch methods return false without calling ViewPager's handling.
     */
    public boolean mSwipeEnabled;
    /**
     * -1 means keep ViewPager's own scroller and its default timing.
     */
    public int mScrollDuration = -1;

    public SwipeableViewPager(Context context) {
        super(context);
        mSwipeEnabled = false;
        if (mScrollDuration != -1) {
            setScrollDuration(mScrollDuration);
        }
    }

    public SwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeEnabled = false;
        if (mScrollDuration != -1) {
            setScrollDuration(mScrollDuration);
        }
    }

    public void setScrollDuration(int duration) {
        try {
            Field[] fields = ViewPager.class.getDeclaredFields();
            int count = fields.length;

            for(int i = 0; i < count; ++i) {
                Field f = fields[i];
                // The field is matched by name; if no field has that name nothing changes, and an
                // IllegalAccessException is dropped silently.
                if (f.getName().equals("mScroller")) {
                    f.setAccessible(true);
                    f.set(this, new SwipeableViewPager.DurationScroller(this.getContext(), duration));
                    break;
                }
            }
        } catch (IllegalAccessException ignored) {
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so a disabled pager never runs ViewPager's drag detection at all.
        return this.mSwipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return this.mSwipeEnabled && super.onTouchEvent(ev);
    }

    static class DurationScroller extends Scroller {
        public static final Interpolator interpolator = new AccelerateDecelerateInterpolator();
        public int duration = 1;

        public DurationScroller(Context context, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int dt) {
            // The dt argument is replaced, so after setScrollDuration(600) every scroll takes 600
            // ms whatever distance it covers.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }
}
