/*
 * A FrameLayout that, when fitsSystemWindows is on, registers an inset listener as it is
 * constructed and forwards window insets to its children. applyInsets moves the layout down by
 * setting its top margin to the top system window inset, which only happens if its layout params
 * are margin params, then sends the insets to each child in turn and returns them. The structure
 * matches InsetsConstraintLayout with a FrameLayout base.
 */
package com.ralvenix.puremind.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import ui.helpers.seekbar.InsetsFrameListener;

public final class InsetsFrameLayout extends FrameLayout {
    public androidx.core.view.OnApplyWindowInsetsListener insetsListener;

    // Moves the layout below the status bar and passes the insets on to the children.
    public static final WindowInsetsCompat applyInsets(InsetsFrameLayout layout, WindowInsetsCompat insets) {
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Params of any other type become null, so the margin step is skipped while the children
        // are still dispatched.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) (!(layoutParams instanceof ViewGroup.MarginLayoutParams)
                ? null : layoutParams);
        if (params != null) {
            params.topMargin = insets.getSystemWindowInsetTop();
        }
        int childCount = layout.getChildCount();
        // Children receive the insets in index order, each getting the same object.
        for (int i = 0; i < childCount; i++) {
            ViewCompat.dispatchApplyWindowInsets(layout.getChildAt(i), insets);
        }
        return insets;
    }

    /**
     * Called at the end of every constructor, once the View constructor has read the
     * fitsSystemWindows attribute. The InsetsFrameListener is built on first need and kept in
     * insetsListener for later calls; with the flag off the view is left with no inset listener.
     */
    public final void installInsetsListener() {
        if (ViewCompat.getFitsSystemWindows(this)) {
            androidx.core.view.OnApplyWindowInsetsListener listener = this.insetsListener;
            if (listener == null) {
                this.insetsListener = new InsetsFrameListener(this);
            }
            ViewCompat.setOnApplyWindowInsetsListener(this, this.insetsListener);
            setSystemUiVisibility(1280);
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(this, null);
    }

    public InsetsFrameLayout(Context context) {
        super(context);
        installInsetsListener();
    }

    public InsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        installInsetsListener();
    }

    public InsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        installInsetsListener();
    }

    public InsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        installInsetsListener();
    }
}
