package ui.helpers.seekbar;

import com.ralvenix.puremind.android.ui.widget.CircularSeekBar;

/**
 * Applies a requested indeterminate state to a CircularSeekBar once its delay has passed.
 */
public final class IndeterminateStartRunnable implements Runnable {
    public final CircularSeekBar seekBar;
    public final boolean indeterminate;

    public IndeterminateStartRunnable(CircularSeekBar seekBar, boolean indeterminate) {
        this.seekBar = seekBar;
        this.indeterminate = indeterminate;
    }

    @Override
    public void run() {
        CircularSeekBar.setIndeterminateRunning(this.seekBar, this.indeterminate);
    }
}
