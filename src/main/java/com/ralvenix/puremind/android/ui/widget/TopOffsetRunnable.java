package com.ralvenix.puremind.android.ui.widget;

/**
 * Posted by ProgressNestedScrollView.setTopOffset: stores the offset once the view has run its
 * pending layout.
 */
public final class TopOffsetRunnable implements Runnable {
    public final ProgressNestedScrollView view;
    public final int topOffset;

    public TopOffsetRunnable(ProgressNestedScrollView view, int topOffset) {
        this.view = view;
        this.topOffset = topOffset;
    }

    @Override
    public void run() {
        ProgressNestedScrollView.assignTopOffset(this.view, this.topOffset);
    }
}
