/*
 * Sorts goals by their index in GoalGridBuilder.defaultGoals. A goal missing from that list gets
 * -1 and sorts first, and a non-Goal element fails the cast.
 */
package app.goal.grid;

import kotlin.comparisons.ComparisonsKt;

import com.ralvenix.puremind.android.dal.Goal;

import java.util.Comparator;

public final class GoalGridComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues((Integer) GoalGridBuilder.defaultGoals.indexOf((Goal) first), (Integer) GoalGridBuilder.defaultGoals.indexOf((Goal) second));
    }
}
