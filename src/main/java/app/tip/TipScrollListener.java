/*
 * Progress listener that TipFragment gives its scroll view; it holds a reference to that fragment.
 */
package app.tip;

import com.ralvenix.puremind.android.ui.widget.ProgressNestedScrollView;

public final class TipScrollListener implements ProgressNestedScrollView.ProgressListener {
    public final TipFragment fragment;

    public TipScrollListener(TipFragment tipFragment) {
        this.fragment = tipFragment;
    }
}
