/*
 * Base fragment for goal screens. GoalPresenterFactory builds the GoalPresenter lazily on first
 * use, from this fragment's repository and with the fragment as its view. When the activity is
 * created, the fragment shows the "after_tutor" placement list and loads goals, which
 * GoalListHandler passes to the host or to showGoalList. saveGoal writes a goal and on completion
 * runs SubscriptionStatusLoader. The host is set in onAttach only when the activity implements
 * GoalHost and cleared in onDetach, so host-dependent helpers return null without it.
 */
package app.goal.view;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.fragment.app.FragmentActivity;

import ads.interstitial.AdsFragment;

import app.goal.pager.GoalModel;

import com.ralvenix.puremind.android.dal.Goal;
import com.ralvenix.puremind.android.dal.Repository;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import kotlin.LazyKt;

/**
 * Base screen fragment for the goal
 */
public abstract class GoalFragment extends AdsFragment implements GoalView {
    /**
     * Kotlin property metadata for the delegated presenter property, filled in by the static
     * block.
     */
    public static final KProperty[] delegatedProperties;
    public GoalHost host;
    public HashMap cachedViews;
    public final Lazy presenterDelegate = LazyKt.lazy(new GoalPresenterFactory(this));

    public abstract void showGoalList(@NotNull GoalModel pager);

    /**
     * Null when no host is attached, otherwise the host's answer for this goal.
     */
    public final Boolean isGoalSelectable(@NotNull Goal goal) {
        GoalHost goalHost = this.host;
        return goalHost != null ? Boolean.valueOf(goalHost.canSelectGoal(goal)) : null;
    }

    /**
     * Returns Unit when the color reached a host, null when none was attached.
     */
    public final Unit forwardToolbarColor(@ColorInt int color) {
        GoalHost goalHost = this.host;
        Unit result;
        if (goalHost != null) {
            goalHost.setToolbarColor(color);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Completion runs SubscriptionStatusLoader; a failure goes to GoalSaveErrorHandler for remote
     * logging.
     */
    public final void saveGoal(@NotNull Goal goal) {
        GoalPresenter presenter = (GoalPresenter) presenterDelegate.getValue();
        presenter.configHelper.setGoal(goal)
                .subscribe(new SubscriptionStatusLoader(presenter), GoalSaveErrorHandler.instance);
    }

    @Override
    public void clearViewCache() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getValue creates the presenter if no earlier call did.
        GoalPresenter presenter = (GoalPresenter) presenterDelegate.getValue();

        presenter.view.showPlacements(new String[]{"after_tutor"});
        presenter.configHelper.getGoals()
                .subscribe(new GoalListHandler<>(presenter), ActivityErrorHandler.instance);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        FragmentActivity activity = this.getActivity();
        GoalHost activityHost;
        if (activity instanceof GoalHost) {
            activityHost = (GoalHost) activity;
        } else {
            activityHost = null;
        }

        this.host = activityHost;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onDetach() {
        this.host = null;
        super.onDetach();
    }

    /**
     * Static accessor that lets GoalPresenterFactory read this fragment's repository.
     */
    public static final Repository repositoryOf(GoalFragment fragment) {
        return fragment.getRepository();
    }

    static {
        KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GoalFragment.class), "presenter", "getPresenter()Lcom/ralvenix/puremind/android/screens/goal/GoalPresenter;"))};
        delegatedProperties = properties;
    }
}
