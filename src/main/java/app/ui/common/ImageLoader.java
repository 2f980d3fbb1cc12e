/*
 * Loads an image resource into an ImageView; the resource and placeholder ids may be null.
 */
package app.ui.common;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView view, Integer resourceId, Integer placeholderResourceId);
}
