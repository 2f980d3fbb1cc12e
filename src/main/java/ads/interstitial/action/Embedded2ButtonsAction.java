/*
 * Placement action that shows an Interstitial2ButtonsActivity built from the configured origin and
 * the placement. load starts a SubscriptionLoader, tryShow launches the activity for result, and
 * release finishes every activity InterstitialManager tracks.
 */
package ads.interstitial.action;

import android.app.Activity;
import android.content.Intent;

import app.billing.flow.SubscriptionLoader;
import ads.interstitial.InterstitialManager;

import com.ralvenix.puremind.android.dal.ads.Embedded2ButtonsInterstitialAction;
import com.ralvenix.puremind.android.screens.ads.Interstitial2ButtonsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Embedded2ButtonsAction extends PlacementAction {

    public final Embedded2ButtonsInterstitialAction origin;
    /**
     * Set only by markCompleted; tryShow leaves it false.
     */
    public boolean completed;

    public Embedded2ButtonsAction(Embedded2ButtonsInterstitialAction origin, String placement, Activity activity) {
        super(placement, activity);
        if (origin == null) {
            Intrinsics.checkNotNullParameter(origin, "origin");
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
        this.origin = origin;
    }

    @Override
    public String describe() {
        return "origin=" + origin + "', " + activity;
    }

    @Override
    public boolean tryShow() {
        final Activity activity = this.activity;
        final Intent intent = Interstitial2ButtonsActivity.createIntent(activity, placement, origin);
        app.extensions.Extensions.prepareForLaunch(intent);
        // Request code 401 lets the host activity tell this screen's result apart in
        // onActivityResult.
        activity.startActivityForResult(intent, 401);
        // Success is reported as soon as the launch is requested, without waiting for the screen
        // to open or return a result.
        return true;
    }

    @Override
    public void markCompleted() {
        completed = true;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public void load() {
        final SubscriptionLoader paywallLoader = new SubscriptionLoader();
        paywallLoader.execute();
    }

    @Override
    public void release() {
        // Finishes all activities InterstitialManager holds, not only the one this action started.
        InterstitialManager.finishOpenActivities();
    }
}
