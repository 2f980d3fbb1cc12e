package app.billing.flow;

import app.account.AdsConfigLoader;
import app.account.SubscriptionManager;

import com.ralvenix.puremind.android.dal.ads.AdsConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs after the subscription check. It reads the ads config and loads SKU aliases for the
 * configured subscription keys.
 */
public final class SubscriptionPipeline<T, R> implements c.b.d.c_2 {

    public final AdsConfigLoader adsRepository;

    public final SubscriptionManager skuRepository;

    public SubscriptionPipeline(AdsConfigLoader adsRepository, SubscriptionManager skuRepository) {
        this.adsRepository = adsRepository;
        this.skuRepository = skuRepository;
    }

    @Override
    public Object apply(Object item) {
        d.n unit = (d.n) item;
        if (unit == null) {
            d.c.b.j.a("it");
            throw null;
        }
        final AdsConfig config = adsRepository.getAdsConfig();
        // Without a config, tag and subscriptions stay null and are carried into SubscriptionMap
        // as such.
        final String tag = config != null ? config.getTag() : null;
        final Map subscriptions = config != null ? config.subscriptions() : null;
        final SubscriptionManager skuRepository = this.skuRepository;
        List subscriptionKeys = subscriptions != null ? d.a.c_2.c(subscriptions.keySet()) : null;
        // With no config or no subscriptions, aliases are queried with an empty key list rather
        // than null.
        if (subscriptionKeys == null) {
            subscriptionKeys = new ArrayList();
        }
        return skuRepository.getSkuAliases(subscriptionKeys)
                .b(new SubscriptionMapper(subscriptions, tag));
    }

}
