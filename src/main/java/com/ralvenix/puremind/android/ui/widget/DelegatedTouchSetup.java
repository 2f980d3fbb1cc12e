package com.ralvenix.puremind.android.ui.widget;

import android.view.View;

/**
 * Posted by TouchExtenderView.postDelegatedTouch: once it runs, the extender forwards its touches
 * to the delegate view, moved by offsetX.
 */
public final class DelegatedTouchSetup implements Runnable {
    public final TouchExtenderView view;
    public final View delegateView;
    public final float offsetX;

    public DelegatedTouchSetup(TouchExtenderView view, View delegateView, float offsetX) {
        this.view = view;
        this.delegateView = delegateView;
        this.offsetX = offsetX;
    }

    @Override
    public void run() {
        TouchExtenderView.setDelegateView(view, delegateView);
        TouchExtenderView.setOffsetX(view, offsetX);
    }
}
