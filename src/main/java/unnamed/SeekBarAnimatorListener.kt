/*
 * Each animation frame, copies a float from the stored animator onto a CircularSeekBar, with the
 * mode fixed at construction picking which property; both objects are held untyped and cast on
 * every update.
 */
package unnamed

import android.animation.ValueAnimator

import com.ralvenix.puremind.android.ui.widget.CircularSeekBar

// Mode 0 drives the seek bar's indeterminate angle, mode 1 its indeterminate sweep.
class SeekBarAnimatorListener(val mode: Int, val seekBar: Any, val animator: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any mode other than 0 or 1 throws on the first frame.
        when (mode) {
            0 -> {
                val seekBar = this.seekBar as CircularSeekBar
                // Reads from the animator given at construction rather than the callback's
                // animation argument; animatedValue must be a Float or the cast throws.
                val animator = this.animator as ValueAnimator
                seekBar.indeterminateAngle = animator.animatedValue as Float
                // Only an angle change recomputes the arc bounds.
                seekBar.invalidateArcBounds()
            }
            1 -> {
                val seekBar = this.seekBar as CircularSeekBar
                val animator = this.animator as ValueAnimator
                seekBar.indeterminateSweep = animator.animatedValue as Float
            }
            else -> throw NullPointerException()
        }
    }
}
