package com.mopub.mobileads;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for MoPub's HtmlInterstitialWebView (the MoPub SDK needs its ad servers; the class is
 * from MoPub's older SDK): the web view that shows an HTML interstitial ad.
 */
public class HtmlInterstitialWebView extends WebView {
    public HtmlInterstitialWebView(Context context) {
        super(context);
    }
}
