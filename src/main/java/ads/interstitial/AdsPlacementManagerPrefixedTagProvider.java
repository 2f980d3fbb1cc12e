package ads.interstitial;

import app.ui.util.ObjectUtilsKt;

/**
 * Returns a class name tag of the manager with a prefix.
 */
public final class AdsPlacementManagerPrefixedTagProvider extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {

    public final AdsPlacementManager host;

    public AdsPlacementManagerPrefixedTagProvider(AdsPlacementManager host) {
        super(0);
        this.host = host;
    }

    @Override
    public String invoke() {
        // Uses the same prefix as AdsActionTagProvider, so manager and action tags read alike.
        return ObjectUtilsKt.simpleClassNameTagWithPrefix(host, "  [$]  ");
    }
}
