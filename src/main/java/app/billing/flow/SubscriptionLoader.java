/*
 * Loads subscription data once, until setSubscriptionsRequested(false) clears the static flag.
 * execute checks subscriptionsRequested, so only the first call across all instances builds the
 * controller and starts its connection; SubscriptionCallback then calls loadSubscriptions. That
 * method waits for checkSubscription, reads the ads config and fetches SKU aliases through
 * SubscriptionPipeline. It hands the result to ProxyState, and any error to
 * SubscriptionErrorHandler. resolvePeriodMonths turns a SKU's billing period into whole months.
 */
package app.billing.flow;

import android.annotation.SuppressLint;

import app.account.AdsConfigLoader;
import app.account.SubscriptionManager;
import app.ui.common.Task;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.ads.Subscription;

import java.util.Map;

import org.joda.time.Period;

/**
 * Manages subscription loading.
 */
public final class SubscriptionLoader implements Task {

    /**
     * One-element property-reference array; execute and clientOf read its entry.
     */
    public static final kotlin.reflect.KProperty[] delegates;

    /**
     * BillingController that SubscriptionClientProvider builds on the first getValue; it is reused
     * after that.
     */
    public final kotlin.Lazy client$delegate = kotlin.LazyKt.lazy(new SubscriptionClientProvider(this));

    /**
     * Static, so every loader shares it; execute sets it before building the client, and only
     * setSubscriptionsRequested clears it.
     */
    public static boolean subscriptionsRequested;

    @SuppressLint(
            value = {"CheckResult"}
    )
    public final void loadSubscriptions() {
        // A fresh repository for each load; it is passed to both consumers.
        Repository repository = app.shared.support.outline.ProxyCache.repository();
        SubscriptionManager skuRepository = new SubscriptionManager(repository);
        AdsConfigLoader adsRepository = new AdsConfigLoader(repository);

        // flatMap waits for checkSubscription before SubscriptionPipeline reads the config. The
        // Disposable from subscribe is not stored, which is what the CheckResult suppression
        // covers.
        adsRepository.checkSubscription().flatMap(new SubscriptionPipeline(adsRepository, skuRepository))
                .subscribe(new ProxyState(this, repository, adsRepository), new SubscriptionErrorHandler(this, repository));
    }

    @Override
    public void execute() {
        // The flag is set before the client is built, so a second execute during a slow connection
        // starts no other connection.
        if (!subscriptionsRequested) {
            subscriptionsRequested = true;
            kotlin.Lazy delegate = this.client$delegate;
            kotlin.reflect.KProperty property = delegates[0];
            ((BillingController) delegate.getValue()).startConnection();
        }
    }

    public static final BillingController clientOf(SubscriptionLoader loader) {
        kotlin.Lazy delegate = loader.client$delegate;
        kotlin.reflect.KProperty property = delegates[0];
        return (BillingController) delegate.getValue();
    }

    public static final void loadSubscriptionsOf(SubscriptionLoader loader) {
        loader.loadSubscriptions();
    }

    public static final int periodMonthsOf(SubscriptionLoader loader, com.android.billingclient.api.SkuDetails details, String alias, Map subscriptions) {
        return loader.resolvePeriodMonths(details, alias, subscriptions);
    }

    public static final void setSubscriptionsRequested(boolean requested) {
        subscriptionsRequested = requested;
    }

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl property = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SubscriptionLoader.class), "billingManager",
                "getBillingManager()Lcom/ralvenix/puremind/android/billing/BillingManager;");
        kotlin.jvm.internal.Reflection.property1(property);
        properties[0] = property;
        delegates = properties;
    }

    /**
     * Result of SubscriptionMapper: the map from getSkuAliases plus the config's subscriptions and
     * tag, both of which are null when no ads config is loaded.
     */
    static final class SubscriptionMap {

        public final Map<String, String> skusToAliases;
        public final Map<String, Subscription> subscriptions;
        public final String tag;

        public SubscriptionMap(Map<String, String> skusToAliasesMap, Map<String, Subscription> subscriptions, String tag) {
            this.skusToAliases = skusToAliasesMap;
            this.subscriptions = subscriptions;
            this.tag = tag;
        }
    }

    // Uses the SKU's own period when present, else the configured period of the subscription.
    public final int resolvePeriodMonths(com.android.billingclient.api.SkuDetails details, String alias, Map<String, Subscription> subscriptions) {
        // getSubscriptionPeriod returns "" for a missing key, so the empty check also covers absence.
        CharSequence subscriptionPeriod = details.getSubscriptionPeriod();
        // 0 is returned when the SKU has no period and the alias has no subscription or no
        // configured period.
        int fallback = 0;
        if (subscriptionPeriod == null || subscriptionPeriod.length() == 0) {
            // subscriptions must be non-null on this path.
            Subscription subscription = subscriptions.get(alias);
            Integer periodMonths;
            if (subscription != null) {
                periodMonths = subscription.getPeriodMonths();
            } else {
                periodMonths = null;
            }
            return periodMonths != null ? periodMonths.intValue() : fallback;
        }
        // Expects an ISO 8601 period such as "P1Y6M"; a malformed string makes Period.parse throw
        // IllegalArgumentException.
        Period period = Period.parse(details.getSubscriptionPeriod());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(period, "period");
        int months = period.getMonths();
        // Weeks and days are dropped: "P1Y6M" gives 1*12+6 = 18, "P18M" gives 18, and "P1W" gives
        // 0.
        return period.getYears() * 12 + months;
    }
}
