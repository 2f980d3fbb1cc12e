/*
 * Handles the Continue button of the goal grid. On each click it reads the fragment's current
 * selection tracker, takes the first selected GridModel and saves that model's goal through the
 * fragment.
 */
package app.goal.grid;

import android.view.View;

import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;

import com.ralvenix.puremind.android.screens.goal.singlepage.GridModel;

import kotlin.collections.CollectionsKt;

public final class GridButtonClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Looked up at click time, so a tracker created later by showGoalList is used; with no
        // tracker yet, or with an empty selection, the click does nothing.
        SelectionTracker selectionTracker = GoalGridFragment.accessTracker(fragment);
        if (selectionTracker != null) {
            Selection selection = selectionTracker.getSelection();
            if (selection != null) {
                GridModel gridModel = (GridModel) CollectionsKt.firstOrNull(selection);
                if (gridModel != null) {
                    GoalGridFragment.accessSelectGoal(fragment, gridModel.getGoal());
                }
            }
        }
    }

    public final GoalGridFragment fragment;

    public GridButtonClickListener(GoalGridFragment goalGridFragment) {
        this.fragment = goalGridFragment;
    }
}
