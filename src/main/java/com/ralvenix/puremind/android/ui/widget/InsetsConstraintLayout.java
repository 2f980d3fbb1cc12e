/*
 * A ConstraintLayout that, when fitsSystemWindows is set, installs an inset listener at
 * construction and hands window insets to its children itself. applyInsets sets the layout's top
 * margin to the top system window inset when its layout params carry margins, then dispatches the
 * same insets to every child and returns them.
 */
package com.ralvenix.puremind.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import ui.helpers.seekbar.InsetsConstraintListener;

public final class InsetsConstraintLayout extends ConstraintLayout {
    public androidx.core.view.OnApplyWindowInsetsListener insetsListener;

    // Moves the layout below the status bar and passes the insets on to the children.
    public static final WindowInsetsCompat applyInsets(InsetsConstraintLayout layout, WindowInsetsCompat insets) {
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Without margin params no margin is set, but the children still get the insets.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) (!(layoutParams instanceof ViewGroup.MarginLayoutParams)
                ? null : layoutParams);
        if (params != null) {
            params.topMargin = insets.getSystemWindowInsetTop();
        }
        int childCount = layout.getChildCount();
        // Every child is sent the same insets object; nothing is consumed before or after.
        for (int i = 0; i < childCount; i++) {
            ViewCompat.dispatchApplyWindowInsets(layout.getChildAt(i), insets);
        }
        return insets;
    }

    /**
     * Runs from each constructor after super, so fitsSystemWindows already reflects the XML
     * attribute. The listener is created once and reused on later calls; when the flag is off, any
     * listener on this view is removed instead.
     */
    public final void installInsetsListener() {
        if (ViewCompat.getFitsSystemWindows(this)) {
            androidx.core.view.OnApplyWindowInsetsListener listener = this.insetsListener;
            if (listener == null) {
                this.insetsListener = new InsetsConstraintListener(this);
            }
            ViewCompat.setOnApplyWindowInsetsListener(this, this.insetsListener);
            setSystemUiVisibility(1280);
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(this, null);
    }

    public InsetsConstraintLayout(Context context) {
        super(context);
        installInsetsListener();
    }

    public InsetsConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        installInsetsListener();
    }

    public InsetsConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        installInsetsListener();
    }
}
