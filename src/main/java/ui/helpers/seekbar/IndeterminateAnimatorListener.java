package ui.helpers.seekbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralvenix.puremind.android.ui.widget.CircularSeekBar;

/**
 * Watches the indeterminate animation of a CircularSeekBar. The animation repeats without end, so
 * it ends only when it is cancelled; the seek bar then forgets it and redraws without the arc.
 */
public final class IndeterminateAnimatorListener extends AnimatorListenerAdapter {
    public final CircularSeekBar seekBar;

    public IndeterminateAnimatorListener(CircularSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A newer animation may have replaced this one; only the current one is forgotten.
        if (this.seekBar.indeterminateAnimator == null || !this.seekBar.indeterminateAnimator.isRunning()) {
            CircularSeekBar.setIndeterminateAnimator(this.seekBar, null);
        }
        this.seekBar.invalidate();
    }
}
