/*
 * Builds PlacementAction objects for one placement and host activity from ads config Action
 * objects, recursing into FirstSuccessfulAction lists. Action types it does not match yield null,
 * as does a MopubInterstitialAction without an ad unit.
 */
package ads.interstitial.action;

import android.app.Activity;

import com.ralvenix.puremind.android.dal.ads.Action;
import com.ralvenix.puremind.android.dal.ads.Embedded2ButtonsInterstitialAction;
import com.ralvenix.puremind.android.dal.ads.Embedded3ButtonsInterstitialAction;
import com.ralvenix.puremind.android.dal.ads.FirstSuccessfulAction;
import com.ralvenix.puremind.android.dal.ads.MopubInterstitialAction;
import com.ralvenix.puremind.android.dal.ads.PaywallAction;

import kotlin.jvm.internal.Intrinsics;

public final class PlacementActionFactory {
    public final PlacementAction createPlacementAction(String placement, Action adsAction, Activity activity) {
        if (placement == null) {
            Intrinsics.checkNotNullParameter(placement, "placement");
            throw null;
        }
        if (adsAction == null) {
            Intrinsics.checkNotNullParameter(adsAction, "adsAction");
            throw null;
        }
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }

        PlacementAction action;

        if (adsAction instanceof MopubInterstitialAction) {
            String adUnit = ((MopubInterstitialAction) adsAction).getAdUnit();
            // A missing ad unit gives null rather than an action with no unit.
            action = (adUnit != null) ? new MopubInterstitialAction2(adUnit, placement, activity) : null;

        } else if (adsAction instanceof Embedded2ButtonsInterstitialAction) {
            action = new Embedded2ButtonsAction((Embedded2ButtonsInterstitialAction) adsAction, placement, activity);

        } else if (adsAction instanceof Embedded3ButtonsInterstitialAction) {
            action = new Embedded3ButtonsAction((Embedded3ButtonsInterstitialAction) adsAction, placement, activity);

        } else if (adsAction instanceof PaywallAction) {
            // The paywall needs no fields from the config action; only the placement and activity
            // are passed.
            action = new PaywallPlacementAction(placement, activity);

        } else if (adsAction instanceof FirstSuccessfulAction) {
            Action[] actionsOf = ((FirstSuccessfulAction) adsAction).getOf();
            if (actionsOf != null) {
                int len = actionsOf.length;
                PlacementAction[] ofActions = new PlacementAction[len];
                // Each child gets the same placement and activity as the group. Unmapped children
                // stay as null slots, which FirstSuccessfulPlacementAction skips. Example: of =
                // [PaywallAction, an unmapped type] gives [PaywallPlacementAction, null].
                for (int i = 0; i < len; i++) {
                    ofActions[i] = createPlacementAction(placement, actionsOf[i], activity);
                }

                action = new FirstSuccessfulPlacementAction(ofActions, placement, activity);
            } else {
                // A FirstSuccessfulAction without a list yields null, while an empty list yields a
                // group whose tryShow returns false.
                action = null;
            }

        } else {
            action = null;
        }
        return action;
    }
}
