/*
 * Turns ads config Action objects into runnable AdsAction objects, recursing into nested actions.
 * Any type or missing field it cannot map yields null rather than an exception.
 */
package ads.interstitial.action;

import com.ralvenix.puremind.android.dal.ads.Action;
import com.ralvenix.puremind.android.dal.ads.EventAction;
import com.ralvenix.puremind.android.dal.ads.FirstSuccessfulAction;
import com.ralvenix.puremind.android.dal.ads.OneTimeAction;

import kotlin.jvm.internal.Intrinsics;

public final class AdsActionFactory {
    public final AdsAction createAction(Action adsAction) {
        if (adsAction == null) {
            Intrinsics.checkNotNullParameter(adsAction, "adsAction");
            throw null;
        }

        AdsAction action;

        // A one-time action needs both a key and an inner action that itself maps. If the inner
        // one maps to null, the whole result is null.
        if (adsAction instanceof OneTimeAction) {
            String key = ((OneTimeAction) adsAction).getKey();
            Action innerAction = ((OneTimeAction) adsAction).getAction();
            if (key != null && innerAction != null) {
                AdsAction actionToInvoke = createAction(innerAction);
                action = (actionToInvoke != null) ? new OneTimeAdsAction(key, actionToInvoke) : null;
            } else {
                action = null;
            }
        } else if (adsAction instanceof EventAction) {
            String eventName = ((EventAction) adsAction).getEventName();
            action = (eventName != null) ? new EventAction2(eventName) : null;
        } else if (adsAction instanceof FirstSuccessfulAction) {
            Action[] actionsOf = ((FirstSuccessfulAction) adsAction).getOf();
            if (actionsOf != null) {
                int len = actionsOf.length;
                AdsAction[] ofActions = new AdsAction[len];
                for (int i = 0; i < len; i++) {
                    ofActions[i] = createAction(actionsOf[i]);
                }

                action = new FirstSuccessfulAdsAction(ofActions);
            } else {
                action = null;
            }
        } else {
            action = null;
        }

        return action;
    }
}
