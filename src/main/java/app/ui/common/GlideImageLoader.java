/*
 * ImageLoader backed by Glide. It loads a resource id into the view, sets a placeholder only when
 * one is given, and fades the result in over 300 ms.
 */
package app.ui.common;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class GlideImageLoader implements ImageLoader {
    @Override
    public void loadImage(ImageView view, Integer resourceId, Integer placeholderResourceId) {

        // A null view throws before any Glide request is built.
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }

        // Glide.with(view) ties the request to the lifecycle of the view's host, so the load stops
        // when that host goes away.
        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(view).load(resourceId);

        // A null placeholder id leaves the request without a placeholder.
        if (placeholderResourceId != null) {
            request.placeholder(placeholderResourceId.intValue());
        }

        // 300 ms fade-in without cross-fading the placeholder
        com.bumptech.glide.TransitionOptions<com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions, Drawable> transitionOptions = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
        transitionOptions.transition(new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build());
        // into(view) starts the load; Glide replaces any earlier request already bound to the same
        // view.
        request.transition(transitionOptions).into(view);
    }
}
