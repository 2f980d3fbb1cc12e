package app.ui.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands each delivered resource to the callback as a Bitmap. Placeholder drawables passed to c are
 * ignored.
 */
public final class BitmapTarget extends b.c.a.g.a.c_2 {
    public final Function1 callback;


    @Override
    public void a(Object resource, b.c.a.g.b.d_2 transition) {
        if (resource == null) {
            Intrinsics.throwParameterIsNullException("resource");
            throw null;
        }
        // A resource that is not a Bitmap throws ClassCastException here.
        callback.invoke((Bitmap) resource);
    }

    @Override
    public void c(Drawable placeholder) {

    }

    public BitmapTarget(Function1 callback) {
        super();
        this.callback = callback;
    }
}
