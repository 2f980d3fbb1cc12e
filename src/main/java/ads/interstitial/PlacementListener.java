package ads.interstitial;

/**
 * Implemented by fragments to request ads. AdsFragment routes requests to its host.
 */
public interface PlacementListener {

    /**
     * Shows ads at the given placement.
     */
    void showPlacement(String action);

    /**
     * Shows ads at one of the given placements.
     */
    void showPlacements(String[] actions);
}
