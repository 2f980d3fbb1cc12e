/*
 * Runs on each scroll of a list with a linear layout. For every visible item it works out what
 * fraction of the item's height shows inside the list's on-screen bounds, and gives that fraction
 * to the item's holder if it is a BaseItemHolder. The fraction comes from comparing screen
 * rectangles, so it follows the list's visible area rather than adapter data.
 */
package app.ui.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import audio.playback.holders.BaseItemHolder;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Must be the layout manager of the list below, or the positions it reports will not match
     * that list's views.
     */
    public final LinearLayoutManager layoutManager;
    public final RecyclerView recyclerView;

    /**
     * Works on the list given to the constructor; the callback's argument is only checked for
     * null.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView == null) {
            Intrinsics.checkNotNullParameter(null, "recyclerView");
            throw null;
        }
        // When the list is empty both positions are -1; the view lookup then returns null and the
        // loop ends after one pass.
        int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        Rect rect = new Rect();
        Rect itemRect = new Rect();
        // The list's on-screen bounds, taken once per scroll and used for every item.
        this.recyclerView.getGlobalVisibleRect(rect);
        while (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
            View findViewByPosition = layoutManager.findViewByPosition(findFirstVisibleItemPosition);
            // Skips views that are missing, have zero height or are not on screen, so the division
            // below never uses a zero height.
            if (findViewByPosition != null && findViewByPosition.getHeight() > 0 && findViewByPosition.getGlobalVisibleRect(itemRect)) {
                // Fraction of the item's height that is visible inside the list, at most 1
                float f;
                int itemBottom = itemRect.bottom;
                int listBottom = rect.bottom;
                // Items that reach past the list's bottom are measured from their top; for a list
                // from 100 to 1000 and a 200-high item from 900 to 1050, this gives (1000-900)/200
                // = 0.5. Otherwise the bottom edge is used: an item from 50 to 150 gives
                // (150-100)/200 = 0.25. A fully visible item is capped at 1.
                if (itemBottom >= listBottom) {
                    f = Math.min(((float) (listBottom - itemRect.top)) / ((float) findViewByPosition.getHeight()), 1.0f);
                } else {
                    f = Math.min(((float) (itemBottom - rect.top)) / ((float) findViewByPosition.getHeight()), 1.0f);
                }
                // The holder is looked up by the same position used for the view, so the scale
                // matches the item it was measured on.
                RecyclerView.ViewHolder holder = this.recyclerView.findViewHolderForAdapterPosition(findFirstVisibleItemPosition);
                if (holder instanceof BaseItemHolder) {
                    ((BaseItemHolder) holder).setScale(f);
                }
            }
            // Stops after the last visible position has been handled.
            if (findFirstVisibleItemPosition != findLastVisibleItemPosition) {
                findFirstVisibleItemPosition++;
            } else {
                return;
            }
        }
    }

    public VisibilityScrollListener(LinearLayoutManager linearLayoutManager, RecyclerView recyclerView) {
        layoutManager = linearLayoutManager;
        this.recyclerView = recyclerView;
    }
}
