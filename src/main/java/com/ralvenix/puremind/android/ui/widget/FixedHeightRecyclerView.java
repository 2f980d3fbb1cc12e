/*
 * A RecyclerView built in code with a fixed content height: onMeasure takes the width from the
 * spec and ignores the height spec, so height 200 with 16 top and 8 bottom padding measures 224.
 * clipToPadding is off so items draw into the padding.
 */
package com.ralvenix.puremind.android.ui.widget;

import android.content.Context;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public final class FixedHeightRecyclerView extends RecyclerView {
    public final int height;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, this.height + getPaddingTop() + getPaddingBottom());
    }

    public FixedHeightRecyclerView(Context context, int height, Rect paddings) {
        super(context, null, 0);
        this.height = height;
        setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom);
        setClipToPadding(false);
    }
}
