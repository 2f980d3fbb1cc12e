/*
 * Snaps a LinearLayoutManager list so the chosen item's leading edge lines up with the list's
 * start after padding. findSnapView and findTargetSnapPosition both pick that item through
 * findCenterView. It takes the first visible item if at least half of it shows, and otherwise the
 * item after it. It returns null once the last item is completely visible, so the end of the list
 * is left where it rests. For flings, the base class's target is used first; if it gives
 * NO_POSITION, the snap item's neighbour in the fling direction is used. The orientation helpers
 * are created on first use and then cached.
 */
package app.ui.decoration

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the first item that is at least half visible to the start of the list;
 * does not snap once the last item is completely visible.
 */
class CenterSnapHelper : LinearSnapHelper() {

  /**
   * Filled lazily by getVerticalHelper and getHorizontalHelper and reused on later calls.
   */
  private var verticalHelper: OrientationHelper? = null
  private var horizontalHelper: OrientationHelper? = null

  override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
    // out[0] is the x scroll and out[1] the y scroll; an axis the layout manager cannot scroll
    // stays 0. Example: a decorated start of 140 with a start padding of 16 gives a scroll of 124.
    val out = IntArray(2)

    if (layoutManager.canScrollHorizontally()) {
      val horizontalHelper = getHorizontalHelper(layoutManager)
      out[0] = horizontalHelper.getDecoratedStart(targetView) - horizontalHelper.startAfterPadding
    } else {
      out[0] = 0
    }

    if (layoutManager.canScrollVertically()) {
      val verticalHelper = getVerticalHelper(layoutManager)
      out[1] = verticalHelper.getDecoratedStart(targetView) - verticalHelper.startAfterPadding
    } else {
      out[1] = 0
    }

    return out
  }

  /**
   * Layout managers that are not LinearLayoutManager fall back to LinearSnapHelper's own choice.
   */
  override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
    return if (layoutManager is LinearLayoutManager) {
      if (layoutManager.canScrollHorizontally()) {
        findCenterView(layoutManager, getHorizontalHelper(layoutManager))
      } else {
        findCenterView(layoutManager, getVerticalHelper(layoutManager))
      }
    } else super.findSnapView(layoutManager)

  }

  override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager,
                                      velocityX: Int, velocityY: Int): Int {
    val snapView = if (layoutManager is LinearLayoutManager) {
      if (layoutManager.canScrollHorizontally()) {
        findCenterView(layoutManager, getHorizontalHelper(layoutManager))
      } else {
        findCenterView(layoutManager, getVerticalHelper(layoutManager))
      }
    } else super.findSnapView(layoutManager)

    // The base class estimates a target from the velocity. The neighbour rule below applies only
    // when it gives NO_POSITION and a snap view exists.
    var snapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)

    if (snapPosition == RecyclerView.NO_POSITION && snapView != null) {
      val position = layoutManager.getPosition(snapView)

      // A positive velocity means moving toward higher positions. Example: snap view at 3 with
      // velocityX 500 gives 4, and with -500 gives 2.
      val toTheRight = if (layoutManager.canScrollHorizontally()) velocityX > 0 else velocityY > 0
      snapPosition = if (toTheRight) { position + 1 } else { position - 1 }
    }

    return snapPosition
  }

  private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
    return horizontalHelper ?: OrientationHelper.createHorizontalHelper(layoutManager)
        .also { horizontalHelper = it }
  }

  private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
    return verticalHelper ?: OrientationHelper.createVerticalHelper(layoutManager)
        .also { verticalHelper = it }
  }

  private fun findCenterView(layoutManager: LinearLayoutManager,
                             helper: OrientationHelper): View? {

    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
    // True when the last item is fully on screen, which makes findCenterView return null so no
    // snap happens.
    val isLastItemVisible = layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
    if (firstVisibleItemPosition == RecyclerView.NO_POSITION || isLastItemVisible) return null

    val child = layoutManager.findViewByPosition(firstVisibleItemPosition)

    return when {
      // Decorated end is the item's trailing edge. Example: for an item 200 wide, an end at 120
      // (at least 100) keeps this item, while an end at 80 moves on to the next one.
      helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0 -> child
      layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1 -> null
      else -> layoutManager.findViewByPosition(firstVisibleItemPosition + 1)
    }
  }
}
