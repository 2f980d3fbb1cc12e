package ads.interstitial;

/**
 * Posted by AdsPlacementManager.scheduleReload: rebuilds the manager's placements when it runs.
 */
public final class DelayedPlacementsReload implements Runnable {
    public final AdsPlacementManager manager;

    public DelayedPlacementsReload(AdsPlacementManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.reloadPlacements();
    }
}
