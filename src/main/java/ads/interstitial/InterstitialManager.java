/*
 * Static registry for interstitial screens. It holds weak references to open activities so they
 * can be finished together, and a counter that tells whether an interstitial is active. It also
 * holds a single-live-event stream of integers that callers observe without a lifecycle owner.
 * isInterstitialActivity decides which six activity types count as interstitials.
 */
package ads.interstitial;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.lifecycle.Observer;

import app.fit.livedata.SingleLiveEvent;

import com.ralvenix.puremind.android.screens.ads.Interstitial2ButtonsActivity;
import com.ralvenix.puremind.android.screens.ads.paywall.PaywallActivity;
import com.mopub.common.MoPubBrowser;
import com.mopub.mobileads.MoPubActivity;
import com.mopub.mobileads.MraidActivity;
import com.mopub.mobileads.MraidVideoPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps open interstitial activities to finish them and the count of active interstitials.
 */
public final class InterstitialManager {

    public static int activeCount;
    public static int activityCount;
    public static final InterstitialManager INSTANCE = null;
    public static final SingleLiveEvent<Integer> observableEvents = new SingleLiveEvent<>();

    /**
     * Weak references let an activity be collected after it is destroyed, without this list
     * keeping it alive. Collected entries yield null and are skipped.
     */
    public static final List<WeakReference<Activity>> openActivities = new ArrayList<>();

    /**
     * True only for a count of one or more. Zero or a negative count means no active interstitial.
     */
    public static boolean hasActiveInterstitial() {
        return (activeCount > 0);
    }

    public static void finishOpenActivities() {
        for (final WeakReference<Activity> activityRef : openActivities) {
            final Activity activity = activityRef.get();
            if (activity != null) activity.finish();
        }
        // The list is cleared after the loop rather than inside it, because removing from an
        // ArrayList during for-each iteration throws ConcurrentModificationException.
        openActivities.clear();
    }

    @MainThread
    public static void observeEvents(Observer<Integer> observer) {
        if (observer == null) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            throw null;
        }
        // observeForever keeps the observer registered until stopObservingEvents is called with
        // the same instance. LiveData requires both calls on the main thread.
        observableEvents.observeForever(observer);
    }

    @MainThread
    public static void stopObservingEvents(Observer<Integer> observer) {
        if (observer == null) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            throw null;
        }
        observableEvents.removeObserver(observer);
    }

    public static boolean isInterstitialActivity(Activity activity) {
        return
                (activity instanceof Interstitial2ButtonsActivity)
                || (activity instanceof PaywallActivity)
                || (activity instanceof MoPubBrowser)
                || (activity instanceof MoPubActivity)
                || (activity instanceof MraidActivity)
                || (activity instanceof MraidVideoPlayerActivity)
        ;
    }
}
