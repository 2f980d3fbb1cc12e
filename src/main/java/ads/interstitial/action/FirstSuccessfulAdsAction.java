/*
 * Ads action that tries its children in array order and stops at the first one that succeeds.
 */
package ads.interstitial.action;

import kotlin.jvm.internal.Intrinsics;

public final class FirstSuccessfulAdsAction extends AdsAction {
    public final AdsAction[] actions;

    public FirstSuccessfulAdsAction(AdsAction[] actions) {
        super();

        if (actions == null) {
            Intrinsics.checkNotNullParameter(actions, "of");
            throw null;
        }

        this.actions = actions;
    }

    @Override
    public final boolean tryShow() {
        boolean result = false;
        // Null slots are skipped. Example: [null, a→false, b→true, c] runs a and then b, never c,
        // and returns true. An empty array, or one where every child returns false, gives false.
        for (AdsAction action : actions) {
            if (action != null && action.tryShow()) {
                result = true;
                break;
            }
        }
        return result;
    }
}
