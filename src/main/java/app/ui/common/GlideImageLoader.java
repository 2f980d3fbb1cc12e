package app.ui.common;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads a drawable resource into the view through the request chain, with an optional placeholder
 * and a fade-in.
 */
public final class GlideImageLoader implements ImageLoader {
    @Override
    public void loadImage(ImageView view, Integer resourceId, Integer placeholderResourceId) {

        if (view == null) {
            Intrinsics.throwParameterIsNullException("view");
            throw null;
        }

        b.c.a.m<Drawable> request = b.c.a.e_2.a(view).a(resourceId);

        // The placeholder id is unboxed only when present, so a null id adds no placeholder.
        if (placeholderResourceId != null) {
            request.a(placeholderResourceId.intValue());
        }

        // 300 ms fade-in without cross-fading the placeholder
        b.c.a.p<b.c.a.c.d.c.c_2, Drawable> transitionOptions = new b.c.a.c.d.c.c_2();
        transitionOptions.a(new b.c.a.g.b.a_2(300, false));
        request.a(transitionOptions).a(view);
    }
}
