/*
 * Copies the animator's Float value into sweepAngle and redraws. It does so only while the
 * animation being reported is still the bar's positionAnimator, so a replaced animation has no
 * further effect.
 */
package ui.helpers.seekbar

import android.animation.ValueAnimator
import com.ralvenix.puremind.android.ui.widget.CircularSeekBar

class ProgressAnimatorUpdateListener(
    private val circularSeekBar: CircularSeekBar,
    private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator?) {
    if (circularSeekBar.positionAnimator === animation) {
      circularSeekBar.sweepAngle = animator.animatedValue as Float
      circularSeekBar.invalidate()
    }

  }

}
