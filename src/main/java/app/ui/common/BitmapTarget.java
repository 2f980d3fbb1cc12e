package app.ui.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands each delivered resource to the callback as a Bitmap. Placeholder drawables passed to
 * onLoadCleared are ignored.
 */
public final class BitmapTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final Function1 callback;


    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        if (resource == null) {
            Intrinsics.checkNotNullParameter(null, "resource");
            throw null;
        }
        // A resource that is not a Bitmap throws ClassCastException here.
        callback.invoke((Bitmap) resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    public BitmapTarget(Function1 callback) {
        super();
        this.callback = callback;
    }
}
