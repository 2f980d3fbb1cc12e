/*
 * Placement action that shows a MoPub interstitial for one ad unit. The MoPubInterstitial is
 * created lazily by load or tryShow and reused until a failed show or markCompleted destroys it
 * and sets completed. The next load or tryShow then creates a fresh one. Its listener callbacks
 * are all empty, so state changes only through these methods.
 */
package ads.interstitial.action;

import android.app.Activity;

import ads.interstitial.InterstitialManager;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import kotlin.jvm.internal.Intrinsics;

public final class MopubInterstitialAction2 extends PlacementAction {

    public final String adUnit;

    public MopubInterstitialAction2(String adUnit, String placement, Activity activity) {
        super(placement, activity);
        if (adUnit == null) {
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            throw null;
        }
        if (placement == null) {
            Intrinsics.checkNotNullParameter(placement, "placement");
            throw null;
        }
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
        this.adUnit = adUnit;
    }

    @Override
    public String describe() {
        // The ready part reads null when no interstitial exists yet.
        return interstitial + ", ready=" + (interstitial != null ? interstitial.isReady() : null) + ", adUnit=" + adUnit + "', " + activity;
    }

    @Override
    public boolean tryShow() {
        createInterstitial();

        // Only an ad that has already finished loading is shown. Calling tryShow before load
        // completes counts as a failure.
        boolean canShow = (interstitial != null) && interstitial.isReady();
        try {
            if (canShow) interstitial.show();

        } catch (Exception exc) {
            // An exception from show is treated the same as an ad that was not ready.
            canShow = false;
        }

        // Example: not ready → canShow false → completed set to true, the interstitial destroyed
        // and cleared, and false returned.
        if (!canShow) {
            completed = true;
            if (interstitial != null) interstitial.destroy();
            interstitial = null;
        }
        return canShow;
    }

    @Override
    public void markCompleted() {
        completed = true;
        if (interstitial != null) interstitial.destroy();
        interstitial = null;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public void load() {
        createInterstitial();
        if (interstitial != null) interstitial.load();
    }

    public boolean completed;

    public MoPubInterstitial interstitial;

    public final void createInterstitial() {
        // Keeps a single instance, so repeated load calls reuse it instead of creating new ones.
        if (interstitial != null) return;
        final MoPubInterstitial created = new MoPubInterstitial(activity, adUnit);
        created.setInterstitialAdListener(new InterstitialListener());
        interstitial = created;
    }

    @Override
    public void release() {
        // Finishes all activities InterstitialManager holds, not only ones this action opened.
        InterstitialManager.finishOpenActivities();
    }

    private final class InterstitialListener implements MoPubInterstitial.InterstitialAdListener {

        public InterstitialListener() {}

        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        }
    }
}
