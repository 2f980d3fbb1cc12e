/*
 * Chooses the style resource for a user's theme. The feel code wins when Feel maps it to a theme,
 * the goal code is tried next, and AppTheme_Default is the last resort. themeColorNameFor runs the
 * same choice and maps the resulting style back to a ThemeColor code through ThemeStyleMap.
 */
package app.account;

import androidx.annotation.StyleRes;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Feel;
import com.ralvenix.puremind.android.dal.Goal;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.UserCondition;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeResolver {

    public final Repository repository;

    public ThemeResolver(Repository repository) {
        if (repository == null) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            throw null;
        } else {
            this.repository = repository;
        }
    }

    @StyleRes
    public final int themeResIdForUser() {
        return this.themeResIdFor(this.repository.user().condition());
    }

    @StyleRes
    public final int themeResIdFor(UserCondition condition) {
        // A null feel, or a feel with no theme id, falls through to the goal lookup.
        Feel feel = Feel.Companion.from(condition.getFeelCode());
        Integer themeResId = feel != null ? feel.getThemeResId() : null;
        if (themeResId == null) {
            themeResId = themeResIdForGoal(condition.getGoalCode());
        }

        return themeResId != null ? themeResId : R.style.AppTheme_Default;
    }

    @StyleRes
    public final Integer themeResIdForGoal(String goalCode) {
        // Each goal maps to the Extended style of one colour, and ANXIETY and OTHER both give
        // blue. An unmatched or null code gives null. Example: the SLEEP code yields
        // AppTheme_Violet_Extended.
        Integer result = Intrinsics.areEqual(goalCode, Goal.PRODUCTIVITY.getCode()) ? Integer.valueOf(R.style.AppTheme_Orange_Extended) : (Intrinsics.areEqual(goalCode, Goal.RELATIONSHIP.getCode()) ? Integer.valueOf(R.style.AppTheme_Red_Extended) : (Intrinsics.areEqual(goalCode, Goal.SELF_ESTEEM.getCode()) ? Integer.valueOf(R.style.AppTheme_Green_Extended) : (Intrinsics.areEqual(goalCode, Goal.ANXIETY.getCode()) ? Integer.valueOf(R.style.AppTheme_Blue_Extended) : (Intrinsics.areEqual(goalCode, Goal.OTHER.getCode()) ? Integer.valueOf(R.style.AppTheme_Blue_Extended) : (Intrinsics.areEqual(goalCode, Goal.SLEEP.getCode()) ? Integer.valueOf(R.style.AppTheme_Violet_Extended) : (Intrinsics.areEqual(goalCode, Goal.MORE.getCode()) ? Integer.valueOf(R.style.AppTheme_More_Extended) : null))))));
        return result;
    }

    public final String themeColorNameFor(UserCondition userCondition) {
        if (userCondition == null) {
            Intrinsics.checkParameterIsNotNull(userCondition, "userCondition");
            throw null;
        } else {
            // The result is null when the chosen style has no entry in ThemeStyleMap, for example
            // AppTheme_Default, which the map does not list.
            Integer styleId = this.themeResIdFor(userCondition);
            String result = null;
            if (styleId != null) {
                ThemeColor color = ThemeStyleMap.colorFor(styleId);
                if (color != null) {
                    result = color.code;
                }
            }

            return result;
        }
    }
}
