/*
 * TipsListener that only carries the ForYouFragment on which TipsClickListener opens the tips
 * list.
 */
package app.ui.audio;

public final class TipsItemListener implements TipsListener {
    public final ForYouFragment fragment;

    public TipsItemListener(ForYouFragment fragment) {
        this.fragment = fragment;

    }
}
