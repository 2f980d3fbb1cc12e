/*
 * Placement action for a three-button origin that shows nothing. tryShow reports success without
 * launching a screen, and load and release are empty, so only the completed flag carries state.
 */
package ads.interstitial.action;

import android.app.Activity;

import com.ralvenix.puremind.android.dal.ads.Embedded3ButtonsInterstitialAction;

import kotlin.jvm.internal.Intrinsics;

public final class Embedded3ButtonsAction extends PlacementAction {

    public final Embedded3ButtonsInterstitialAction origin;
    /**
     * Set only by markCompleted.
     */
    public boolean completed;

    public Embedded3ButtonsAction(Embedded3ButtonsInterstitialAction origin, String placement, Activity activity) {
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
        // Returns true with no effect. Inside FirstSuccessfulPlacementAction this ends the search,
        // so later alternatives are never tried.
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
    }

    @Override
    public void release() {
    }
}
