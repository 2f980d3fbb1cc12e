/*
 * Forwards selection changes from the goal grid's tracker to the fragment. A newly selected
 * model's goal goes to isGoalSelectable, whose result is discarded, and deselections are ignored.
 */
package app.goal.grid;

import androidx.recyclerview.selection.SelectionTracker;

import com.ralvenix.puremind.android.screens.goal.singlepage.GridModel;

import kotlin.jvm.internal.Intrinsics;

public final class GridSelectionObserver extends SelectionTracker.SelectionObserver {
    @Override
    public void onItemStateChanged(Object obj, boolean selected) {
        if (obj != null) {
            GridModel gridModel = (GridModel) obj;
            if (selected) {
                GoalGridFragment.accessToggleSelection(fragment, gridModel.getGoal());
                return;
            }
            return;
        }
        // A null key throws NullPointerException here.
        Intrinsics.checkNotNullParameter(null, "key");
        throw null;
    }

    public final GoalGridFragment fragment;

    public GridSelectionObserver(GoalGridFragment goalGridFragment) {
        this.fragment = goalGridFragment;
    }
}
