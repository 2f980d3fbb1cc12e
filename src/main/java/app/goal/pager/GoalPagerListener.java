/*
 * Method-less interface; SelectGoalListener casts it to GoalPagerListenerImpl to reach the pager
 * fragment.
 */
package app.goal.pager;

public interface GoalPagerListener {
}
