/*
 * Wraps one AdsPlacementManager as a zero-argument Kotlin function whose result is the manager's
 * simple class name tag with no prefix, unlike AdsPlacementManagerPrefixedTagProvider.
 */
package ads.interstitial;

import app.ui.util.ObjectUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log tag of an AdsPlacementManager, recomputed on each call.
 */
public final class AdsPlacementManagerTagProvider extends Lambda<String> implements Function0<String> {
    public final AdsPlacementManager manager;

    public AdsPlacementManagerTagProvider(AdsPlacementManager manager) {
        // Passing 0 sets the lambda's arity: invoke takes no arguments, as Function0 requires.
        super(0);
        this.manager = manager;
    }

    @Override
    public String invoke() {
        return ObjectUtilsKt.simpleClassNameTag(this.manager);
    }
}
