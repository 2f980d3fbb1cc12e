/*
 * LiveData observer that hands each new string-keyed price map to
 * Interstitial2ButtonsActivity.updatePricesOf for the activity it was built with. The map is not
 * inspected here.
 */
package ads.interstitial;

import androidx.lifecycle.Observer;

import app.billing.flow.SkuPrice;

import com.ralvenix.puremind.android.screens.ads.Interstitial2ButtonsActivity;

import java.util.Map;

public final class ActivityMapObserver<T> implements Observer<Map<String, SkuPrice>> {
    public final Interstitial2ButtonsActivity activity;

    public ActivityMapObserver(Interstitial2ButtonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Map<String, SkuPrice> sources) {
        Interstitial2ButtonsActivity.updatePricesOf(activity, sources);
    }
}
