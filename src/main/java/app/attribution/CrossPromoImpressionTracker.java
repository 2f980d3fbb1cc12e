/*
 * Watches activities for an ad interstitial activity whose intent is not marked as logged and
 * whose ad view is an HTML interstitial web view. For such an activity it posts an
 * ImpressionPollRunnable 100 ms later and a ClearHandlerRunnable one second later. Both get weak
 * references, so the delayed callbacks do not keep the activity or view alive. trimQuotes removes
 * surrounding double quotes from a string.
 */
package app.attribution;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import app.ui.common.ActivityListener;

import com.mopub.mobileads.HtmlInterstitialWebView;
import com.mopub.mobileads.MoPubActivity;

import java.lang.ref.WeakReference;

public final class CrossPromoImpressionTracker implements ActivityListener {
    /**
     * This Handler is created without an explicit Looper, so it binds to the looper of the thread
     * that builds the tracker. Every delayed runnable runs there.
     */
    public final Handler handler = new Handler();

    /**
     * Static accessor that gives the runnables access to the shared handler.
     */
    public static final Handler getHandler(CrossPromoImpressionTracker $this) {
        return $this.handler;
    }

    @Override
    public void onActivity(Activity activity) {
        if (activity instanceof MoPubActivity) {
            // Returns early when the logged extra is true. A missing extra defaults to false, so
            // tracking goes on.
            if (((MoPubActivity) activity).getIntent().getBooleanExtra("com.ralvenix.puremind.android.app.tasks.FireMopubCrossPromoImpressionTask.EXTRA_LOGGED", false)) {
                return;
            }
            View view = ((MoPubActivity)activity).getAdView();
            // Any other view type becomes null, which skips all scheduling.
            if (!(view instanceof HtmlInterstitialWebView)) {
                view = null;
            }
            HtmlInterstitialWebView mopubInterstitialWebView = (HtmlInterstitialWebView) view;

            if (mopubInterstitialWebView != null) {
                scheduleImpressionTracking(
                 new WeakReference<Activity>((MoPubActivity) activity),
                 new WeakReference<HtmlInterstitialWebView>(mopubInterstitialWebView)
                );

                handler.postDelayed(
                 new ClearHandlerRunnable(this), 1000L
                );
            }
        }
    }

    public final void scheduleImpressionTracking(WeakReference<Activity> activityRef, WeakReference<HtmlInterstitialWebView> htmlInterstitialWebViewRef) {
        handler.postDelayed(
          new ImpressionPollRunnable(this, htmlInterstitialWebViewRef, activityRef),
          100L
        );
    }

    // Strips leading and trailing double quotes
    public final String trimQuotes(String receiver) {
        char[] chars = {'\"'};
        int length = receiver.length() - 1;
        int i = 0;
        boolean startFound = false;
        while (i <= length) {
            // Reads from the front while no non-quote character has been found, then switches to
            // reading from the back.
            char charAt = receiver.charAt(!startFound ? i : length);
            int i2 = 0;
            while (true) {
                if (i2 >= chars.length) {
                    i2 = -1;
                    break;
                } else if (charAt == chars[i2]) {
                    break;
                } else {
                    i2++;
                }
            }
            boolean match = i2 >= 0;
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    i++;
                }
            } else {
                if (!match) {
                    break;
                }
                length--;
            }
        }
        // For "\"ab\"", i moves from 0 to 1 and length drops from 3 to 2, giving subSequence(1, 3)
        // = "ab". An all-quote string such as "\"\"" yields "", and an empty input also yields "".
        return receiver.subSequence(i, length + 1).toString();
    }
}
