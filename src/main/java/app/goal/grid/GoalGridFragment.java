/*
 * Shows the goals as a three-column grid in which one card can be picked and confirmed.
 * onViewCreated sizes the cards from the screen width and installs the adapter, layout manager,
 * spacing and Continue listener. showGoalList then builds the models, creates a selection tracker
 * over the recycler, preselects the first model and hands the models and tracker to the adapter.
 * Selection changes reach isGoalSelectable through GridSelectionObserver, and the Continue button
 * saves the selected goal through GridButtonClickListener. Views are found through a per-fragment
 * cache that onDestroyView empties.
 */
package app.goal.grid;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ids.ViewIds;
import app.goal.view.GoalFragment;
import app.goal.view.GoalHost;
import app.ui.selection.GridKeyProvider;
import app.ui.selection.SingleSelectionPredicate;
import app.goal.pager.GoalModel;
import app.ui.decoration.UniformSpacingDecoration;
import app.widget.layout.GridPadding;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Goal;
import com.ralvenix.puremind.android.screens.goal.singlepage.GridModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class GoalGridFragment extends GoalFragment {
    public GoalGridBuilder model = GoalGridBuilder.INSTANCE;
    /**
     * Null until showGoalList runs; the Continue listener reads it through accessTracker and does
     * nothing while it is null.
     */
    public SelectionTracker<GridModel> selectionTracker;
    public HashMap viewCache;

    /**
     * Static bridges let the listener classes in this package call the fragment;
     * accessToggleSelection simply returns the result of isGoalSelectable.
     */
    public static final SelectionTracker accessTracker(GoalGridFragment fragment) {
        return fragment.selectionTracker;
    }

    public static final Boolean accessToggleSelection(GoalGridFragment fragment, Goal goal) {
        return fragment.isGoalSelectable(goal);
    }

    public static final void accessSelectGoal(GoalGridFragment fragment, Goal goal) {
        fragment.saveGoal(goal);
    }

    public static final GoalGridFragment newInstance() {
        return new GoalGridFragment();
    }

    @Override
    public void clearViewCache() {
        // The map is kept and only emptied, so the next lookup refills it from the new view
        // hierarchy.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void showGoalList(GoalModel goalModel) {
        if (goalModel != null) {
            Context context = getContext();
            if (context != null) {
                GoalGridBuilder goalGridBuilder = this.model;
                Intrinsics.checkExpressionValueIsNotNull(context, "it");
                List gridModels = goalGridBuilder.buildGridModels(context, goalModel);
                RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler);
                // The key provider, item lookup and adapter all get the same list, so a key and
                // its position refer to the same model.
                GridKeyProvider keyProvider = new GridKeyProvider(gridModels);
                RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(ViewIds.recycler);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler");
                GoalGridItemLookup itemLookup = new GoalGridItemLookup(gridModels, recyclerView2, this, goalModel);
                StorageStrategy<GridModel> storage = StorageStrategy.createParcelableStorage(GridModel.class);
                SelectionTracker tracker = new SelectionTracker.Builder<>("goal-selection", recyclerView, keyProvider, itemLookup, storage)
                        .withSelectionPredicate(new SingleSelectionPredicate<>()).build();
                Intrinsics.checkExpressionValueIsNotNull(tracker, "tracker");
                // The observer is added before the first select call, so the preselected first
                // model also reaches isGoalSelectable.
                tracker.addObserver(new GridSelectionObserver(this));
                // An empty model list makes get(0) throw IndexOutOfBoundsException.
                tracker.select(gridModels.get(0));
                this.selectionTracker = tracker;
                RecyclerView recyclerView3 = (RecyclerView) findCachedViewById(ViewIds.recycler);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "recycler");
                RecyclerView.Adapter adapter = recyclerView3.getAdapter();
                // If onViewCreated has not installed a GoalGridAdapter, the models and tracker are
                // not passed on and the grid keeps its old contents.
                if (!(adapter instanceof GoalGridAdapter)) {
                    adapter = null;
                }
                GoalGridAdapter goalGridAdapter = (GoalGridAdapter) adapter;
                if (goalGridAdapter != null) {
                    goalGridAdapter.items = gridModels;
                    goalGridAdapter.selectionTracker = this.selectionTracker;
                }
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "model");
        throw null;
    }

    /**
     * Returns a cached view by id, or else looks it up in the fragment's root view and caches it;
     * with no root view it returns null without caching. A failed lookup stores null, which reads
     * back as a miss, so the search is repeated on the next call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed so that a recreated view never receives views from
        // the old hierarchy.
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_single_page_goal, viewGroup, false);
        }
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            Activity activity = getActivity();
            // Card sizing and the grid are set up only while attached to an activity; the button
            // and toolbar color below are set either way.
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "it");
                Resources resources = activity.getResources();
                int cardPadding = resources.getDimensionPixelSize(R.dimen.onboardingCardPadding);
                int sidePadding = resources.getDimensionPixelSize(R.dimen.onboardingSidePadding);
                float imageRadius = resources.getDimension(R.dimen.onboardingImageRadius);
                GridPadding padding = new GridPadding(sidePadding, cardPadding);
                RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler");
                // Three cards per row; each card is 1.5 times as tall as it is wide
                float cardWidth = ((float) ((((padding.windowProvider.getScreenSize(activity).getWidth() - padding.sidePadding) - padding.sidePadding) - padding.cardPadding) - padding.cardPadding)) / 3.0f;
                // Two side paddings and two card gaps come off the width before it is split by
                // three. A 1080 px screen with 48 px sides and 24 px gaps gives (1080 − 96 − 48) /
                // 3 = 312 px wide, and dividing by 0.6666667 gives about 468 px tall; both values
                // are truncated by the int casts.
                Size size = new Size((int) cardWidth, (int) (cardWidth / 0.6666667f));
                recyclerView.setAdapter(new GoalGridAdapter(imageRadius, size));
                RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(ViewIds.recycler);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler");
                // The span count of 3 matches the division by 3 used for the card width.
                recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 3));
                ((RecyclerView) findCachedViewById(ViewIds.recycler)).addItemDecoration(new UniformSpacingDecoration(cardPadding));
            }
            ((TextView) findCachedViewById(ViewIds.btnContinue)).setOnClickListener(new GridButtonClickListener(this));
            // The toolbar takes the same color as unselected cards; nothing happens when no host
            // is set.
            int color = ContextCompat.getColor(view.getContext(), R.color.onboardingBgColor);
            GoalHost goalHost = this.host;
            if (goalHost != null) {
                goalHost.setToolbarColor(color);
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }
}
