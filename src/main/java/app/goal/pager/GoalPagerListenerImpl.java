/*
 * Only holds the pager fragment, which SelectGoalListener reads to pass on a chosen goal.
 */
package app.goal.pager;

public final class GoalPagerListenerImpl implements GoalPagerListener {
    public final GoalPagerFragment fragment;

    public GoalPagerListenerImpl(GoalPagerFragment goalPagerFragment) {
        this.fragment = goalPagerFragment;
    }
}
