/*
 * Holds the list of goals shown by the goal screens, with value semantics like a Kotlin data
 * class. Two models are equal when their lists are equal element by element, the hash is the
 * list's hash, and toString prints GoalModel(goals=…).
 */
package app.goal.pager;

import app.shared.support.outline.ProxyCache;

import com.ralvenix.puremind.android.dal.Goal;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GoalModel {
    public final List<Goal> goals;

    @Override
    public String toString() {
        StringBuilder builder = ProxyCache.newBuilder("GoalModel(goals=");
        return ProxyCache.appendTail(builder, this.goals, ")");
    }

    @Override
    public int hashCode() {
        List<Goal> list = this.goals;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GoalModel) {
                if (Intrinsics.areEqual(this.goals, ((GoalModel) obj).goals)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final List<Goal> getGoals() {
        return this.goals;
    }

    @SuppressWarnings("unchecked")
    public GoalModel(List<? extends Goal> list) {
        if (list != null) {
            // The caller's list is stored as given, so later changes to that list show through
            // this model and alter its hash.
            this.goals = (List<Goal>) list;
        } else {
            Intrinsics.checkNotNullParameter(null, "goals");
            throw null;
        }
    }
}
