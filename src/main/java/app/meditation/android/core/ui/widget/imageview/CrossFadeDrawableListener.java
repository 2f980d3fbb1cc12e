package app.meditation.android.core.ui.widget.imageview;

import app.meditation.android.core.feature.content.ImageLoadCallback;

import com.ralvenix.puremind.android.ui.widget.imageview.ImageViewWithLoadListener;

/**
 * When a cross-fade into an image view ends, tells that view's load listener the image is shown.
 */
public final class CrossFadeDrawableListener {
    public final ImageViewWithLoadListener view;

    public CrossFadeDrawableListener(ImageViewWithLoadListener view) {
        this.view = view;
    }

    public void onCrossFadeFinished() {
        ImageViewWithLoadListener.LoadListener current = view.getListener();
        if (current != null) {
            ((ImageLoadCallback) current).onImageLoaded();
        }
    }
}
