package app.attribution;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import app.deeplink.ImpressionLinkHandler;

import com.mopub.mobileads.HtmlInterstitialWebView;

import java.lang.ref.WeakReference;

/**
 * Posted by CrossPromoImpressionTracker while a MoPub HTML interstitial loads: asks the web view
 * for the cross-promo impression link of the creative (the app's "impr" link) and, once it is
 * there, hands it to ImpressionLinkHandler and marks the activity's intent as logged. Until then
 * it polls again every 100 ms; the tracker's ClearHandlerRunnable ends the polls after 1000 ms.
 */
public final class ImpressionPollRunnable implements Runnable, ValueCallback<String> {
    /** Returns the href of the first link in the page that is an "impr" link, or "". */
    public static final String FIND_IMPRESSION_LINK =
            "(function(){var l=document.querySelectorAll('a[href]');for(var i=0;i<l.length;i++){"
            + "if(l[i].href.indexOf('://impr?')>0)return l[i].href;}return '';})()";

    public final CrossPromoImpressionTracker tracker;
    public final WeakReference<HtmlInterstitialWebView> webViewRef;
    public final WeakReference<Activity> activityRef;

    public ImpressionPollRunnable(CrossPromoImpressionTracker tracker, WeakReference<HtmlInterstitialWebView> webViewRef, WeakReference<Activity> activityRef) {
        this.tracker = tracker;
        this.webViewRef = webViewRef;
        this.activityRef = activityRef;
    }

    @Override
    public void run() {
        HtmlInterstitialWebView webView = webViewRef.get();
        // The activity or its view is gone: nothing to track.
        if (webView == null || activityRef.get() == null) {
            return;
        }
        webView.evaluateJavascript(FIND_IMPRESSION_LINK, this);
    }

    @Override
    public void onReceiveValue(String value) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The script's result comes back as a JSON string, quotes included.
        String link = value != null ? tracker.trimQuotes(value) : "";
        if (link.isEmpty() || "null".equals(link)) {
            CrossPromoImpressionTracker.getHandler(tracker).postDelayed(this, 100L);
            return;
        }
        new ImpressionLinkHandler().handle(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        activity.getIntent().putExtra("com.ralvenix.puremind.android.app.tasks.FireMopubCrossPromoImpressionTask.EXTRA_LOGGED", true);
    }
}
