package app.goal.grid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.selection.GridItemDetails;

import kotlin.jvm.internal.Intrinsics;

/**
 * itemKey is set in onBindViewHolder to the bound position and model, and stays null until the
 * first bind.
 */
public final class GoalGridViewHolder extends RecyclerView.ViewHolder {
    public GridItemDetails itemKey;

    public GoalGridViewHolder(View view) {
        super(checkItemView(view));
    }

    // The null check has to run before the view reaches the super constructor
    private static View checkItemView(View view) {
        if (view != null) {
            return view;
        }
        Intrinsics.checkNotNullParameter(null, "itemView");
        throw null;
    }
}
