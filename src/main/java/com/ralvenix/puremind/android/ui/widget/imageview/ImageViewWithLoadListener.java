/*
 * Shows images loaded with Glide and tells an optional LoadListener when a bitmap is displayed.
 * loadImage requests a drawable resource with a transition factory. The factory skips animation
 * for memory-cache hits; otherwise it cross-fades from the current drawable over 300 ms by setting
 * a CrossFadeDrawable on the view. Every drawable passes through setImageDrawable: a
 * BitmapDrawable triggers onImageLoaded at once, while a CrossFadeDrawable gets a
 * CrossFadeDrawableListener tied to this view. The listener is plain mutable state, read at the
 * moment a drawable is set.
 */
package com.ralvenix.puremind.android.ui.widget.imageview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import app.meditation.android.core.feature.content.ImageLoadCallback;
import app.meditation.android.core.ui.widget.imageview.CrossFadeDrawable;
import app.meditation.android.core.ui.widget.imageview.CrossFadeDrawableListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewWithLoadListener extends AppCompatImageView {
    public interface LoadListener extends ImageLoadCallback {
    }

    public final void setListener(ImageViewWithLoadListener.LoadListener listener) {
        // May be null; a null listener just suppresses the callback.
        this.listener = listener;
    }

    public final ImageViewWithLoadListener.LoadListener getListener() {
        return this.listener;
    }

    public final void loadImage(@DrawableRes int resID) {
        // A new factory is made per request, and it decides for each load result whether to
        // animate.
        CrossFadeFactory transition = new CrossFadeFactory();
        DrawableTransitionOptions factory = new DrawableTransitionOptions();
        factory.transition(transition);
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(resID);
        // The transition options are applied before into, so the factory sees the data source of
        // each result.
        requestBuilder.transition(factory).into((ImageView) this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The base class is updated first, so the drawable is already shown when the listener
        // runs.
        super.setImageDrawable(drawable);
        if (drawable instanceof BitmapDrawable) {
            ImageViewWithLoadListener.LoadListener currentListener = this.listener;
            if (currentListener != null) {
                ((ImageLoadCallback) currentListener).onImageLoaded();
            }
        } else if (drawable instanceof CrossFadeDrawable) {
            ((CrossFadeDrawable) drawable).listener = new CrossFadeDrawableListener(this);
        }

    }

    public ImageViewWithLoadListener(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A null context or attrs throws. The two-argument form repeats the check, but the
        // one-argument form passes null attrs straight to the base class.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        if (attrs == null) {
            Intrinsics.checkNotNullParameter(attrs, "attrs");
            throw null;
        }
    }

    public ImageViewWithLoadListener(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        if (attrs == null) {
            Intrinsics.checkNotNullParameter(attrs, "attrs");
            throw null;
        }

    }

    public ImageViewWithLoadListener(Context context) {
        super(context, (AttributeSet) null, 0);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

    }

    private static final class CrossFadeTransition implements Transition<Drawable> {
        @Override
        public boolean transition(Drawable current, ViewAdapter adapter) {
            if (current == null) {
                Intrinsics.checkNotNullParameter(current, "current");
                throw null;
            }

            if (adapter == null) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                throw null;
            }

            // Relies on Glide passing an ImageViewTarget; any other adapter fails this cast.
            ImageViewTarget target = (ImageViewTarget) adapter;
            Drawable previous = target.getCurrentDrawable();
            // With nothing shown yet, the image fades in from a fully transparent colour (0).
            if (previous == null) {
                previous = (Drawable) (new ColorDrawable(0));
            }

            CrossFadeDrawable transition = new CrossFadeDrawable(new Drawable[]{previous, current});
            transition.setCrossFadeEnabled(true);
            // A 300 ms fade, started before the drawable is set on the view.
            transition.startTransition(300);
            ((ImageView) ((ImageViewTarget) target).getView()).setImageDrawable((Drawable) transition);
            // Returning true tells Glide this transition set the drawable itself, so the target
            // won't set current again.
            return true;
        }
    }

    private static final class CrossFadeFactory implements TransitionFactory<Drawable> {
        @Override
        public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
            if (dataSource == null) {
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                throw null;
            }

            Transition<Drawable> result;
            // Images served from the memory cache are shown without a cross-fade
            if (dataSource == DataSource.MEMORY_CACHE) {
                Transition<Drawable> noTransition = NoTransition.get();
                Intrinsics.checkExpressionValueIsNotNull(noTransition, "NoTransition.get()");
                result = noTransition;
            } else {
                // Every other source, such as disk or remote, gets a fresh cross-fade per load.
                result = new ImageViewWithLoadListener.CrossFadeTransition();
            }

            return result;
        }
    }

    /**
     * Read in setImageDrawable and set through setListener.
     */
    public LoadListener listener;
}
