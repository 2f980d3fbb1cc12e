package com.ralvenix.puremind.android.ui.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import kotlin.jvm.internal.Intrinsics;

/**
 * Redirect touches from the view to another view using an x- and y-offset
 */
public final class TouchExtenderView extends View {
    /**
     * While null, touches are not forwarded.
     */
    public View delegateView;
    public float offsetX;
    public float offsetY;

    public TouchExtenderView(@NonNull Context context,
                             @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TouchExtenderView(@NonNull Context context,
                             @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchExtenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchExtenderView(@NonNull Context context) {
        super(context);
    }

    /**
     * Accepts a rect on the screen; the rect is ignored
     *
     * @param view the view to update
     * @param rect the rect of the view on the screen
     */
    public static final void setHitRect(TouchExtenderView view, RectF rect) {
    }

    /**
     * Set the view to which touches should be forwarded
     *
     * @param view the view to update
     * @param delegate view to set
     */
    public static final void setDelegateView(TouchExtenderView view, @Nullable View delegate) {
        view.delegateView = delegate;
    }

    /**
     * Set x offset for the touch location before redirecting to the delegate view
     *
     * @param view the view to update
     * @param offset offset value
     */
    public static final void setOffsetX(TouchExtenderView view, float offset) {
        view.offsetX = offset;
    }

    /**
     * Set y offset for the touch location before redirecting to the delegate view
     *
     * @param view the view to update
     * @param offset offset value
     */
    public static final void setOffsetY(TouchExtenderView view, float offset) {
        view.offsetY = offset;
    }

    @Override
    public boolean onTouchEvent(@Nullable MotionEvent handledByDelegate) {
        if (handledByDelegate != null) {
            // offsetLocation shifts the event in place, moving it from this view's coordinates
            // into the delegate's. For example, offsetX 40 turns a touch at x=10 into x=50.
            handledByDelegate.offsetLocation(offsetX, offsetY);
        }

        // With no delegate, the event is reported as not consumed.
        View delegate = delegateView;
        return delegate != null
                ? delegate.onTouchEvent(handledByDelegate)
                : false;
    }

    /**
     * Posts a task to the given delegate view that sets up touch forwarding
     * from this view to it.
     *
     * @param delegateView the delegate view
     * @param offsetX      value handed to the posted task
     */
    public final void postDelegatedTouch(@NonNull View delegateView, float offsetX) {
        if (delegateView == null) {
            Intrinsics.checkNotNullParameter(delegateView, "delegateView");
            throw null;
        } else {
            // Setup does not happen during this call; it runs later from the delegate's message
            // queue.
            delegateView.post(new DelegatedTouchSetup(this, delegateView, offsetX));
        }
    }
}
