/*
 * flatMap step of loadSubscriptions. Once checkSubscription emits, it reads the ads config,
 * requests SKU aliases for the keys of the config's subscriptions map and maps the answer into a
 * SubscriptionMap through SubscriptionMapper.
 */
package app.billing.flow;

import app.account.AdsConfigLoader;
import app.account.SubscriptionManager;

import com.ralvenix.puremind.android.dal.ads.AdsConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SubscriptionPipeline<T, R> implements io.reactivex.functions.Function {

    public final AdsConfigLoader adsRepository;

    public final SubscriptionManager skuRepository;

    public SubscriptionPipeline(AdsConfigLoader adsRepository, SubscriptionManager skuRepository) {
        this.adsRepository = adsRepository;
        this.skuRepository = skuRepository;
    }

    @Override
    public Object apply(Object item) {
        // Expects kotlin.Unit; a null item ends in a NullPointerException.
        kotlin.Unit unit = (kotlin.Unit) item;
        if (unit == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "it");
            throw null;
        }
        // The config is read here, after the check has emitted, not when the pipeline is built.
        final AdsConfig config = adsRepository.getAdsConfig();
        final String tag = config != null ? config.getTag() : null;
        final Map subscriptions = config != null ? config.subscriptions() : null;
        final SubscriptionManager skuRepository = this.skuRepository;
        // toList copies the key set into a list; keys "a" and "b" lead to getSkuAliases(["a",
        // "b"]).
        List subscriptionKeys = subscriptions != null ? kotlin.collections.CollectionsKt.toList(subscriptions.keySet()) : null;
        // With no config or no subscriptions, getSkuAliases still runs, with an empty list, and
        // tag and subscriptions reach the mapper as null.
        if (subscriptionKeys == null) {
            subscriptionKeys = new ArrayList();
        }
        return skuRepository.getSkuAliases(subscriptionKeys)
                .map(new SubscriptionMapper(subscriptions, tag));
    }

}
