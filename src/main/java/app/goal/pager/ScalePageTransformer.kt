/*
 * Computes one scale factor per page from the page's horizontal center, the pager's scroll
 * position and its measured width, then applies that factor to both axes.
 */
package app.goal.pager

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

// Scales pages down as they move away from the pager's center
class ScalePageTransformer(val minScale: Float) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val pager = page.parent as ViewPager
        val left = (page.left + page.right) / 2F
        val scrollX = pager.scrollX
        val center = pager.measuredWidth
        // Offset is 0 when the page center is at the middle of the visible area. Offset 0 gives
        // scale 1 and offset 1 gives minScale; with minScale 0.9, offset 0.5 draws the page at
        // 0.95.
        val offset = abs((left - scrollX) / center - 0.5F)
        page.scaleY = (minScale - 1F) * offset + 1F
        page.scaleX = (minScale - 1F) * offset + 1F
    }
}
