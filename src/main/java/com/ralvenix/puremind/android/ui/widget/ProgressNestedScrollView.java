/*
 * Nested scroll view that reports reading progress to a tip header. On every nested pre-scroll it
 * measures how far down the content the bottom of the visible area lies, along with the total
 * scrollable height, both reduced by topOffset, and passes the pair to the header's setProgress.
 * The registered listener must be a TipScrollListener whose fragment holds that header.
 */
package com.ralvenix.puremind.android.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.view.ids.ViewIds;
import app.tip.TipScrollListener;

import com.ralvenix.puremind.android.screens.tip.TipHeaderCollapsingLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressNestedScrollView extends NestedScrollView {
    public ProgressListener progressListener;
    public final Rect visibleRect = new Rect();

    /**
     * Stays -1 until a value arrives through setTopOffset, which posts a runnable rather than
     * assigning directly.
     */
    public int topOffset = -1;

    /**
     * Has no methods; updateProgress casts the listener to TipScrollListener, so any other
     * implementation throws ClassCastException there.
     */
    public interface ProgressListener {
    }

    public final void setTopOffset(int i) {
        post(new TopOffsetRunnable(this, i));
    }

    public ProgressNestedScrollView(Context context) {
        this(context, null);
    }

    public ProgressNestedScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ProgressNestedScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public static final Rect getVisibleRect(ProgressNestedScrollView view) {
        return view.visibleRect;
    }

    public static final void assignTopOffset(ProgressNestedScrollView view, int topOffset) {
        view.topOffset = topOffset;
    }

    public static final int getTopOffset(ProgressNestedScrollView view) {
        return view.topOffset;
    }

    /**
     * Example: a visible rect 800 px tall, topOffset 100 and scrollY 300 give progress 1000; a
     * child bottom of 2000 and a view height of 900 give max 1900. A missing first child fails the
     * Intrinsics check.
     */
    public final void updateProgress() {
        getGlobalVisibleRect(this.visibleRect);
        Rect rect = this.visibleRect;
        int visibleHeight = rect.bottom - rect.top - this.topOffset;
        int progress = getScrollY() + visibleHeight;
        View childAt = getChildAt(0);
        Intrinsics.checkExpressionValueIsNotNull(childAt, "getChildAt(0)");
        int max = Math.max(childAt.getBottom(), getHeight()) - this.topOffset;
        ProgressListener progressListener2 = this.progressListener;
        if (progressListener2 != null) {
            // Nothing is sent when the fragment has no tip header view.
            TipHeaderCollapsingLayout layout = (TipHeaderCollapsingLayout) ((TipScrollListener) progressListener2).fragment.findCachedView(ViewIds.tipHeader);
            if (layout != null) {
                layout.setProgress(progress, max);
            }
        }
    }

    @Override
    public boolean dispatchNestedPreScroll(int i, int i2, int[] iArr, int[] iArr2, int i3) {
        updateProgress();
        return super.dispatchNestedPreScroll(i, i2, iArr, iArr2, i3);
    }

    public final void setOnProgressListener(ProgressListener progressListener2) {
        // A null listener throws through Intrinsics instead of clearing the current one.
        if (progressListener2 != null) {
            this.progressListener = progressListener2;
            return;
        }
        Intrinsics.checkNotNullParameter(progressListener2, "listener");
        throw null;
    }
}
