package ads.interstitial;

import androidx.lifecycle.Observer;

/**
 * Any visibility change, whatever its value, asks the manager to schedule a release.
 */
public final class AdsVisibilityObserver<T> implements Observer<Integer> {
    public final AdsPlacementManager host;

    public AdsVisibilityObserver(AdsPlacementManager host) {
        this.host = host;
    }

    @Override
    public void onChanged(Integer visibility) {
        AdsPlacementManager.scheduleRelease(host);
    }
}
