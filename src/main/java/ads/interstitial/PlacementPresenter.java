package ads.interstitial;

/**
 * Host activity that presents ads placements itself.
 */
public interface PlacementPresenter {

    /**
     * @param action
     *  Placement to show.
     */
    void displayPlacement(String action);

    /**
     * @param actions
     *  Placements of which one is to be shown.
     */
    void displayPlacements(String[] actions);
}
