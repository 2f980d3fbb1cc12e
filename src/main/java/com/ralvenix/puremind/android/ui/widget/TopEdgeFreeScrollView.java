/*
 * A ScrollView whose top fading edge always has zero strength, so content scrolled past the top
 * never fades. The bottom edge keeps ScrollView's own behavior, and the constructors only forward
 * to ScrollView.
 */
package com.ralvenix.puremind.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ScrollView with no top fading edge
 */
public final class TopEdgeFreeScrollView extends ScrollView {

    /**
     * @inheritDoc
     *
     * @return always 0.0f
     */
    @Override
    public float getTopFadingEdgeStrength() {
        return 0.0f;
    }

    public TopEdgeFreeScrollView(@NonNull Context context) {
        super(context);
    }

    public TopEdgeFreeScrollView(@NonNull Context context,
                                 @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopEdgeFreeScrollView(@NonNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
