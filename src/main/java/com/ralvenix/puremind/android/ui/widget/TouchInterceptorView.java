/*
 * A View that consumes every touch event it receives, so touches landing on it don't reach the
 * views beneath it. Its constructors only forward to View.
 */
package com.ralvenix.puremind.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View which can be placed to intercept unnecessary user's interactions
 */
public final class TouchInterceptorView extends View {
    public TouchInterceptorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TouchInterceptorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchInterceptorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptorView(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(@Nullable MotionEvent motionEvent) {
        // Returning true even for ACTION_DOWN makes this view the target for the rest of the
        // gesture, and because super is never called, no click or long-press handling runs.
        return true;
    }
}
