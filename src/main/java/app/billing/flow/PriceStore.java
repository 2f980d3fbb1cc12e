/*
 * Process-wide holder of SKU prices, kept in one static MutableLiveData so that observers
 * registered with observe hear each setPrices. getPrices returns null until the first set.
 */
package app.billing.flow;

import androidx.annotation.MainThread;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Map;

public final class PriceStore {
    public static final PriceStore INSTANCE;
    public static final MutableLiveData<Map<String, SkuPrice>> prices;

    public static final Map<String, SkuPrice> getPrices() {
        return prices.getValue();
    }

    @MainThread
    public static final void observe(Observer<Map<String, SkuPrice>> observer) {
        // observeForever keeps the observer until stopObserving, whatever its lifecycle.
        prices.observeForever(observer);
    }

    @MainThread
    public static final void stopObserving(Observer<Map<String, SkuPrice>> observer) {
        prices.removeObserver(observer);
    }

    public static final void setPrices(Map<String, SkuPrice> map) {
        // setValue must run on the main thread; LiveData throws otherwise.
        prices.setValue(map);
    }

    static {
        INSTANCE = null;
        prices = new MutableLiveData<>();
    }
}
