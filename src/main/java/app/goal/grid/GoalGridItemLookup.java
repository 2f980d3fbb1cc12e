/*
 * Item lookup for the goal grid: it passes the RecyclerView on to GridItemLookup and keeps the
 * model list and the owning fragment alongside it.
 */
package app.goal.grid;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.selection.GridItemLookup;
import app.goal.pager.GoalModel;

import java.util.List;

public final class GoalGridItemLookup extends GridItemLookup {
    public final List items;
    public final GoalGridFragment fragment;

    public GoalGridItemLookup(List list, RecyclerView recyclerView, GoalGridFragment goalGridFragment, GoalModel goalModel) {
        super(recyclerView);
        this.items = list;
        this.fragment = goalGridFragment;
    }
}
