/*
 * Placement action that opens PaywallActivity for result. On release, it finishes the activity
 * started with the same request code.
 */
package ads.interstitial.action;

import android.app.Activity;
import android.content.Intent;

import com.ralvenix.puremind.android.screens.ads.paywall.PaywallActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PaywallPlacementAction extends PlacementAction {
    public boolean completed;

    public PaywallPlacementAction(String placement, Activity activity) {
        super(placement, activity);

        if (placement == null) {
            Intrinsics.checkNotNullParameter(placement, "placement");
            throw null;
        }
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
    }

    @Override
    public boolean tryShow() {
        final Activity activity = this.activity;
        final Intent intent = PaywallActivity.Companion.intent(activity);
        app.extensions.Extensions.prepareForLaunch(intent);
        // Request code 402 must match the one in release, which uses it to finish the paywall.
        activity.startActivityForResult(intent, 402);

        // Success is reported as soon as the launch is requested.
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
        // nothing to do
    }

    @Override
    public void release() {
        // finishActivity closes the activity this host started with request code 402, if that
        // activity is still open.
        activity.finishActivity(402);
    }
}
