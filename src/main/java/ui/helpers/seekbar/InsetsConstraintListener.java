/*
 * Passes window insets on to InsetsConstraintLayout's static applyInsets and returns its result
 * unchanged, so what gets consumed is decided by the layout.
 */
package ui.helpers.seekbar;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.ralvenix.puremind.android.ui.widget.InsetsConstraintLayout;

/**
 * Window insets listener of an InsetsConstraintLayout: hands the insets to the layout's applyInsets.
 */
public final class InsetsConstraintListener implements OnApplyWindowInsetsListener {
    public final InsetsConstraintLayout layout;

    public InsetsConstraintListener(InsetsConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The view argument is unused; the layout stored at construction gets the insets,
        // whichever view this listener is attached to.
        return InsetsConstraintLayout.applyInsets(this.layout, insets);
    }
}
