package app.ui.selection;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import app.goal.grid.GoalGridFragment;
import app.goal.grid.GoalGridItemLookup;
import app.goal.grid.GoalGridViewHolder;

import com.ralvenix.puremind.android.screens.goal.singlepage.GridModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class GridItemLookup extends ItemDetailsLookup<GridModel> {
    public final RecyclerView recyclerView;

    public GridItemLookup(RecyclerView recycler) {
        recyclerView = recycler;
    }

    @Override
    public ItemDetailsLookup.ItemDetails<GridModel> getItemDetails(MotionEvent e) {
        // Finds the view under the touch point; touches on empty space give null and go straight
        // to the fallback below.
        View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
        RecyclerView.ViewHolder vh = null;
        if (view != null) {
            RecyclerView.ViewHolder child = recyclerView.getChildViewHolder(view);
            vh = (child instanceof GoalGridViewHolder ? child : null);
        }
        GoalGridViewHolder ivh = (GoalGridViewHolder) vh;
        if (ivh != null) {
            // Details prepared on the holder are returned as they are; a holder without them also
            // falls through.
            GridItemDetails result = ivh.itemKey;
            if (result != null) {
                return result;
            }
        }
        // No item under the touch point: fall back to the currently selected model
        GoalGridItemLookup lookup = (GoalGridItemLookup) this;
        SelectionTracker tracker = GoalGridFragment.accessTracker(lookup.fragment);
        Selection selection;
        GridModel key;
        if (tracker != null && (selection = tracker.getSelection()) != null) {
            // firstOrNull gives null for an empty selection, so a missing tracker, a missing
            // selection and an empty selection all leave key null.
            key = (GridModel) CollectionsKt.firstOrNull(selection);
        } else {
            key = null;
        }
        List items = lookup.items;
        if (items == null) {
            Intrinsics.checkNotNullParameter(null, "$this$indexOf");
            throw null;
        }
        // indexOf gives -1 when the key is absent, for example GridItemDetails(-1, null) when
        // nothing is selected and items holds no null.
        int indexOf = items.indexOf(key);
        return new GridItemDetails(indexOf, key);
    }
}
