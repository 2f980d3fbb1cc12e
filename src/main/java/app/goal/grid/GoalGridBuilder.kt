/*
 * Builds the tiles for the goal grid from a GoalModel. The selected goals are sorted with
 * GoalGridComparator, and each goal is mapped to a style. That style is wrapped in a
 * ContextThemeWrapper so the tile's background color and image come from theme attributes. One
 * fixed Goal.OTHER tile is then appended, so the result always has one more entry than
 * model.goals. When model.goals is empty, that tile is the only entry. goalTitles supplies each
 * tile's title resource.
 */
package app.goal.grid

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import app.goal.pager.GoalModel
import app.shared.support.outline.ProxyCache
import app.util.themeColor
import app.util.themeResId
import com.ralvenix.puremind.android.R
import com.ralvenix.puremind.android.dal.Goal
import com.ralvenix.puremind.android.screens.goal.singlepage.GridModel

object GoalGridBuilder {
    @JvmField
    val defaultGoals = listOf(
        Goal.SLEEP,
        Goal.ANXIETY,
        Goal.PRODUCTIVITY,
        Goal.RELATIONSHIP,
        Goal.SELF_ESTEEM,
    )

    /**
     * Goals without an entry here, such as OTHER and MORE, get title resource 0 in
     * buildGridModels.
     */
    val goalTitles = mapOf(
        Goal.SLEEP to R.string.new_goals_sleep,
        Goal.ANXIETY to R.string.new_goals_anxiety,
        Goal.PRODUCTIVITY to R.string.new_goals_productivity_shorten,
        Goal.RELATIONSHIP to R.string.new_goals_relationship,
        Goal.SELF_ESTEEM to R.string.new_goals_self_esteem
    )

    fun buildGridModels(context: Context, model: GoalModel): List<GridModel> {
        val repository = ProxyCache.repository()
        val goals = mutableListOf<GridModel>()
        val selected = model.goals
            .sortedWith(GoalGridComparator())

        for (goal in selected) {
            // Used as an expression, this when must cover every Goal constant, so adding a
            // constant to Goal fails compilation until a style is chosen here; ANXIETY and OTHER
            // share the blue style.
            val themeId = when (goal) {
                Goal.PRODUCTIVITY -> R.style.AppTheme_Orange_Extended
                Goal.RELATIONSHIP -> R.style.AppTheme_Red_Extended
                Goal.SELF_ESTEEM -> R.style.AppTheme_Green_Extended
                Goal.ANXIETY, Goal.OTHER -> R.style.AppTheme_Blue_Extended
                Goal.SLEEP -> R.style.AppTheme_Violet_Extended
                Goal.MORE -> R.style.AppTheme_More_Extended
            }
            val themeContext = ContextThemeWrapper(context, themeId)
            // The title falls back to 0 when goalTitles has no entry for the goal; color and image
            // are read from the wrapped theme, not from the base context.
            GridModel(
                goal,
                goalTitles[goal] ?: 0,
                themeContext.themeColor(R.attr.bg_clr),
                themeContext.themeResId(R.attr.goal_image)
            ).also {
                goals.add(it)
            }
        }

        // Unlike the loop tiles, this tile takes its color from a fixed color resource and a fixed
        // drawable, so it ignores the theme.
        val justRelax = GridModel(
            Goal.OTHER,
            R.string.new_goals_just_explore,
            ContextCompat.getColor(context, R.color.onboardingJustRelaxBgColor),
            R.drawable.just_relax
        )
        // Added after the loop, so it always sits last, behind the sorted goals.
        goals.add(justRelax)

        repository.close()
        return goals
    }
}
