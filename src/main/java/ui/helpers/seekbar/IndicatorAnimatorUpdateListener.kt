/*
 * Copies each Float value of its animator into the seek bar's secondarySweep and redraws. It does
 * so only while that animator is still the seek bar's secondaryAnimator, so a replaced animator
 * stops changing the bar.
 */
package ui.helpers.seekbar

import android.animation.ValueAnimator
import com.ralvenix.puremind.android.ui.widget.CircularSeekBar

class IndicatorAnimatorUpdateListener(
    private val seekBar: CircularSeekBar,
    private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator?) {
    if (seekBar.secondaryAnimator === animator) {
      seekBar.secondarySweep = animator.animatedValue as Float
      seekBar.invalidate()
    }
  }
}
