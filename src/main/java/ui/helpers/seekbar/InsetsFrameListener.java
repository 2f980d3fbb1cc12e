/*
 * Forwards window insets to InsetsFrameLayout's static applyInsets and returns that result as the
 * listener's own answer.
 */
package ui.helpers.seekbar;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.ralvenix.puremind.android.ui.widget.InsetsFrameLayout;

/**
 * Window insets listener of an InsetsFrameLayout: hands the insets to the layout's applyInsets.
 */
public final class InsetsFrameListener implements OnApplyWindowInsetsListener {
    public final InsetsFrameLayout layout;

    public InsetsFrameListener(InsetsFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The v argument is ignored, so the held layout receives the insets whichever view this
        // listener was set on.
        return InsetsFrameLayout.applyInsets(this.layout, insets);
    }
}
