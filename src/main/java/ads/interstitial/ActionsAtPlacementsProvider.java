package ads.interstitial;

import com.ralvenix.puremind.android.dal.ads.Action;
import com.ralvenix.puremind.android.dal.ads.AdsConfig;

import java.util.Map;

/**
 * Supplies the actions at placements from the current ads config, or null if there is no config.
 */
public final class ActionsAtPlacementsProvider extends kotlin.jvm.internal.Lambda<Map<String, Action>> implements kotlin.jvm.functions.Function0<Map<String, Action>> {

    public final AdsPlacementManager host;

    public ActionsAtPlacementsProvider(AdsPlacementManager host) {
        super(0);
        this.host = host;
    }

    @Override
    public Map<String, Action> invoke() {
        final AdsConfig config = host.getActionsSource().getAdsConfig();
        // A missing config yields null rather than an empty result, so callers must handle null.
        return config != null ? config.getActionsAtPlacements() : null;
    }
}
