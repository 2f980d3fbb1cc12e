/*
 * LiveData observer that calls scheduleReload on its manager for every change. The visibility
 * value itself is ignored.
 */
package ads.interstitial;

import androidx.lifecycle.Observer;

public final class AdsVisibilityObserver implements Observer<Integer> {
    public final AdsPlacementManager host;

    public AdsVisibilityObserver(AdsPlacementManager host) {
        this.host = host;
    }

    @Override
    public void onChanged(Integer visibility) {
        host.scheduleReload();
    }
}
