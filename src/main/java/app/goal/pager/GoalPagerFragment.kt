/*
 * Shows the user's goals as cards in a ViewPager and recolors the screen while swiping.
 * showGoalList turns each goal into a ThemeModel by reading colors, an image and a theme from its
 * style. It then swaps those models into the shared pagerAdapter and attaches the adapter to the
 * pager. Because it calls requireView, it only works after the view exists. onViewCreated derives
 * side padding and a minimum page scale from two card measurers, then wires the scroll listener
 * and the adapter's listener. The companion's static accessors take the fragment explicitly and
 * act on its adapter and views.
 */
package app.goal.pager

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.goal.view.GoalFragment
import app.goal.view.GoalView
import app.ui.common.ResourceImageLoader
import app.ui.decoration.LeftCardMeasurer
import app.ui.decoration.RightCardMeasurer
import app.view.ids.ViewIds
import app.shared.support.outline.ProxyCache
import app.util.themeColor
import app.util.themeResId
import com.ralvenix.puremind.android.R
import com.ralvenix.puremind.android.dal.Goal

class GoalPagerFragment : GoalFragment(), GoalView {

    /**
     * Blends two ARGB colors by a fraction, used while a swipe is between two pages.
     */
    private val argbEvaluator = ArgbEvaluator()

    /**
     * A single adapter kept for the fragment's lifetime; showGoalList refills its list rather than
     * creating a new adapter.
     */
    private val pagerAdapter = GoalPagerAdapter(ResourceImageLoader())

    private val leftCardMeasurer = LeftCardMeasurer()
    private val rightCardMeasurer = RightCardMeasurer()

    override fun showGoalList(model: GoalModel) {
        val repository = ProxyCache.repository()
        // Each goal's style is opened in its own ContextThemeWrapper, so the statusbar, bg, main
        // and secondary attributes resolve to that goal's palette.
        val themes = model.goals.map {
            val themeId = when (it) {
                Goal.PRODUCTIVITY -> R.style.AppTheme_Orange_Extended
                Goal.RELATIONSHIP -> R.style.AppTheme_Red_Extended
                Goal.SELF_ESTEEM -> R.style.AppTheme_Green_Extended
                Goal.ANXIETY, Goal.OTHER -> R.style.AppTheme_Blue_Extended
                Goal.SLEEP -> R.style.AppTheme_Violet_Extended
                Goal.MORE -> R.style.AppTheme_More_Extended
            }
            val themeContext = ContextThemeWrapper(context, themeId)
            ThemeModel(
                it,
                themeId,
                themeContext.themeResId(R.attr.goal_image),
                themeContext.themeColor(R.attr.statusbar_clr),
                themeContext.themeColor(R.attr.bg_clr),
                themeContext.themeColor(R.attr.main_clr),
                themeContext.themeColor(R.attr.secondary_clr),
                it.titleResId,
                it.descriptionResId
            )
        }
        repository.close()
        // The list is cleared and refilled in place, and the adapter is then assigned to the pager
        // again so it rebuilds its pages.
        with(pagerAdapter.goals as MutableList<ThemeModel>) {
            clear()
            addAll(themes)
        }
        val pager = requireView().findViewById<ViewPager>(ViewIds.pager)
        pager.adapter = pagerAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pager_goal, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Padding and the transformer are set only while an activity is attached; inside run, this
        // is the activity passed to both measurers.
        activity?.run {
            val step = resources.getDimensionPixelSize(R.dimen.goalCardMinEar)

            val rightCardWidth = rightCardMeasurer.cardView(this).width
            val leftCardWidth = leftCardMeasurer.cardView(this).width

            // Half the width difference between the two cards becomes the pager's left and right
            // padding, truncated to whole pixels; for example, widths 800 and 1000 give 100.
            val ear = ((rightCardWidth - leftCardWidth) / 2F).toInt()

            // With leftCardWidth 800 and ear 100, the test is 100 − 40.00001 < step. For step 80
            // it holds, giving scale 1 − 20/400 = 0.95. For step 40 it fails, giving 0.9.
            val scale = if (ear - 0.100000024F * leftCardWidth / 2 < step)
                1F - (ear - step) / (leftCardWidth / 2F)
            else
                0.9F

            requireView().findViewById<ViewPager>(ViewIds.pager).apply {
                setPadding(ear, paddingTop, ear, paddingBottom)
                setPageTransformer(false, ScalePageTransformer(scale))
            }
        }
        requireView().findViewById<ViewPager>(ViewIds.pager).apply {
            // Keeps up to five pages on each side of the current one attached, so neighbouring
            // cards stay built while swiping.
            offscreenPageLimit = 5
            addOnPageChangeListener(
                PageScrollListener(
                    this@GoalPagerFragment
                )
            )
        }
        pagerAdapter.listener = GoalPagerListenerImpl(
            this@GoalPagerFragment
        )
    }

    companion object {

        @JvmStatic
        fun newInstance() = GoalPagerFragment()

        @JvmStatic
        fun accessUpdateColors(fragment: GoalPagerFragment, position: Int, positionOffset: Float) = fragment.run {
            val goal = pagerAdapter.goals[position]
            // The neighbour is picked by the sign of the offset; at zero both sides are the same
            // goal, so every blended color equals the current goal's color.
            val nextGoal = when {
                positionOffset < 0 -> pagerAdapter.goals[position - 1]
                positionOffset > 0 -> pagerAdapter.goals[position + 1]
                else -> pagerAdapter.goals[position]
            }
            isGoalSelectable(nextGoal.goal)
            // Each color moves from the current goal's value toward the neighbour's in proportion
            // to positionOffset; for example, 0.25 lands a quarter of the way.
            val statusBarColor = argbEvaluator.evaluate(positionOffset, goal.statusBarColor, nextGoal.statusBarColor) as Int
            val bgColor = argbEvaluator.evaluate(positionOffset, goal.bgColor, nextGoal.bgColor) as Int
            val mainClr = argbEvaluator.evaluate(positionOffset, goal.mainColor, nextGoal.mainColor) as Int
            requireView().findViewById<ConstraintLayout>(ViewIds.root).setBackgroundColor(bgColor)
            requireView().findViewById<TextView>(ViewIds.hi).setTextColor(mainClr)
            forwardToolbarColor(statusBarColor)
            Unit
        }

        @JvmStatic
        fun accessSelectGoal(fragment: GoalPagerFragment, goal: Goal) = fragment.run {
            // The fragment is passed in explicitly, so this static helper can call saveGoal on
            // that instance.
            saveGoal(goal)
            Unit
        }
    }
}
