package app.billing.flow;

import app.account.AdsConfigLoader;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.ralvenix.puremind.android.dal.Repository;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes the subscriptions that SubscriptionLoader found in the ads config: stores the price of
 * each alias in PriceStore, then has the owned subscriptions checked again.
 */
public final class ProxyState<T> implements Consumer<SubscriptionLoader.SubscriptionMap> {
    public final SubscriptionLoader loader;
    public final Repository repository;
    public final AdsConfigLoader adsRepository;

    public ProxyState(SubscriptionLoader loader, Repository repository, AdsConfigLoader adsRepository) {
        this.loader = loader;
        this.repository = repository;
        this.adsRepository = adsRepository;
    }

    @Override
    public void accept(SubscriptionLoader.SubscriptionMap map) {
        this.repository.close();
        BillingController client = SubscriptionLoader.clientOf(this.loader);
        List<String> skus = new ArrayList<>(map.skusToAliases.keySet());
        client.querySkuDetails(skus, BillingClient.SkuType.SUBS, (responseCode, detailsList) -> storePrices(map, responseCode, detailsList));
        client.queryPurchases(new StatusTarget(client, AdEvent.Action.RESTORE));
    }

    /**
     * Prices are keyed by alias. Without details, or on an error code, the stored prices stay as
     * they are.
     */
    public final void storePrices(SubscriptionLoader.SubscriptionMap map, int responseCode, List<SkuDetails> detailsList) {
        if (responseCode != BillingClient.BillingResponse.OK || detailsList == null) {
            return;
        }
        Map<String, SkuPrice> prices = new HashMap<>();
        for (SkuDetails details : detailsList) {
            String alias = map.skusToAliases.get(details.getSku());
            if (alias != null) {
                int periodMonths = map.subscriptions != null ? SubscriptionLoader.periodMonthsOf(this.loader, details, alias, map.subscriptions) : 0;
                prices.put(alias, new SkuPrice(details.getSku(), details.getPriceAmountMicros(), periodMonths, details.getPrice()));
            }
        }
        PriceStore.setPrices(prices);
    }
}
