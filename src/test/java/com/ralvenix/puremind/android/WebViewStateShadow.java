package com.ralvenix.puremind.android;

import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's WebView: Robolectric's shadow, except that restoreState(null), which the app's
 * browser screens call on a fresh start, does nothing and returns null, as the platform's WebView
 * does (Robolectric's shadow throws). Registered in robolectric.properties.
 */
@Implements(WebView.class)
public class WebViewStateShadow extends ShadowWebView {
    @Implementation
    @Override
    protected WebBackForwardList restoreState(Bundle inState) {
        return inState == null ? null : super.restoreState(inState);
    }
}
