/*
 * Layout listener for the playback share screen. On the first global layout pass it auto-sizes
 * both share button labels and takes the snapshot. The one-shot flag is the fragment's layoutReady
 * field, so resetting that flag in the fragment lets the work run again.
 */
package app.share.ui;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.view.ids.ViewIds;

import org.jetbrains.annotations.NotNull;

public final class ShareButtonsListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SharePlaybackFragment fragment;

    public final boolean shouldShare;

    public ShareButtonsListener(@NotNull SharePlaybackFragment fragment, boolean shouldShare) {
        this.fragment = fragment;
        this.shouldShare = shouldShare;
    }

    @Override
    public final void onGlobalLayout() {
        if (SharePlaybackFragment.isLayoutReady(this.fragment) == false) {

            // Set before the work, so any layout pass the resizing triggers finds the flag already
            // set.
            SharePlaybackFragment.setLayoutReady(this.fragment, true);

            SharePlaybackFragment fragment;

            (fragment = this.fragment).autoSizeTextViews((TextView[]) (new TextView[]{
                    (TextView) this.fragment.findChildView(ViewIds.btnShare),
                    (TextView) this.fragment.findChildView(ViewIds.btnShareToIgStories)}));

            SharePlaybackFragment.shareSnapshot(this.fragment, shouldShare);
        }

    }
}
