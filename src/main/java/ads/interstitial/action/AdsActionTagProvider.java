package ads.interstitial.action;

import app.ui.util.ObjectUtilsKt;

/**
 * Returns a class name tag of the action with a prefix.
 */
public final class AdsActionTagProvider extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {

    public final AdsAction action;

    public AdsActionTagProvider(AdsAction action) {
        super(0);
        this.action = action;
    }

    @Override
    public String invoke() {
        // Uses the same prefix as AdsPlacementManagerPrefixedTagProvider, so action and manager
        // tags read alike.
        return ObjectUtilsKt.simpleClassNameTagWithPrefix(action, "  [$]  ");
    }
}
