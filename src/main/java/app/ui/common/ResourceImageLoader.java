/*
 * ImageLoader that sets the image straight from a resource id. A null or 0 id leaves the view's
 * current image in place, and a null view throws.
 */
package app.ui.common;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceImageLoader implements ImageLoader {
    @Override
    public void loadImage(ImageView view, Integer resourceId, Integer placeholderResourceId) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else {
            if (resourceId != null && resourceId != 0) {
                view.setImageResource(resourceId);
            }
        }
    }
}
