/*
 * Runnable that, when run, calls AdsPlacementManager.releaseAllActions on the manager it holds.
 */
package ads.interstitial;

public final class AdsHideRunnable implements Runnable {
    public final AdsPlacementManager host;

    public AdsHideRunnable(AdsPlacementManager host) {
        this.host = host;
    }

    @Override
    public final void run() {
        AdsPlacementManager.releaseAllActions(host);
    }
}
