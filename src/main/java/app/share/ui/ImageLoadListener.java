/*
 * Load callback for the playback share fragment's image view. The fragment's imageLoaded flag
 * guards it, so the snapshot step runs at most once while the flag stays set, even if the view
 * reports several loads.
 */
package app.share.ui;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.ui.widget.imageview.ImageViewWithLoadListener;

import org.jetbrains.annotations.NotNull;

/**
 * Once the image has loaded, detaches itself from the image and runs the snapshot step.
 */
public final class ImageLoadListener implements ImageViewWithLoadListener.LoadListener {

    public final SharePlaybackFragment fragment;

    public final boolean shouldShare;

    public ImageLoadListener(@NotNull SharePlaybackFragment fragment, boolean shouldShare) {
        this.fragment = fragment;
        this.shouldShare = shouldShare;
    }

    public void onImageLoaded() {

        // The flag is set before the listener is removed and the snapshot is taken, so a load
        // callback arriving during that work finds it already set.
        if (!SharePlaybackFragment.isImageLoaded(fragment)) {
            SharePlaybackFragment.setImageLoaded(fragment, true);

            ((ImageViewWithLoadListener) fragment.findChildView(ViewIds.image)).setListener(null);

            // shouldShare is passed through unchanged from construction.
            SharePlaybackFragment.shareSnapshot(fragment, shouldShare);
        }

    }
}
