/*
 * Turns the subscriptions of a PaywallAction into a script string that calls
 * verv.applySubscriptions with a JSON list describing each priced subscription.
 * buildPaywallInfoScript looks up each subscription's alias in the price map, wraps the matches in
 * SubscriptionInfo, serializes them with toJson and wraps the result in that call.
 */
package com.ralvenix.puremind.android.screens.ads.paywall;

import app.core.context.AppContextHolder;
import app.billing.flow.SkuPrice;
import app.network.SerializableDouble;
import app.ui.util.ObjectUtilsKt;

import com.ralvenix.puremind.android.dal.ads.PaywallAction;
import com.ralvenix.puremind.android.dal.ads.Subscription;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Map;

public final class PaywallApi {

    /**
     * One JSON entry per priced subscription. purchaseId and price are required, and a null value
     * for either throws.
     */
    private static final class SubscriptionInfo {
        public final int period;
        public final String price;
        /**
         * Marked transient, so serializers that honor the modifier leave it out of the JSON;
         * priceValue carries the same amount.
         */
        public final transient long priceMicro;
        public final SerializableDouble priceValue;
        public final String purchaseId;
        public final String trackingId;

        public SubscriptionInfo(String purchaseId, String trackingId, String price, long priceMicro, int period) {
            if (purchaseId == null) {
                Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
                throw null;
            } else if (price != null) {
                this.purchaseId = purchaseId;
                this.trackingId = trackingId;
                this.price = price;
                this.priceMicro = priceMicro;
                this.period = period;
                // Converts micros to currency units; for example, 4,990,000 micros becomes 4.99.
                this.priceValue = new SerializableDouble(((double) this.priceMicro) / ((double) 1000000));
            } else {
                Intrinsics.checkNotNullParameter(price, "price");
                throw null;
            }
        }

        public final int getPeriod() {
            return this.period;
        }

        public final String getPrice() {
            return this.price;
        }

        public final long getPriceMicro() {
            return this.priceMicro;
        }

        public final SerializableDouble getPriceValue() {
            return this.priceValue;
        }

        public final String getPurchaseId() {
            return this.purchaseId;
        }

        public final String getTrackingId() {
            return this.trackingId;
        }
    }

    /**
     * Holds a constant os of "android" plus the package name of the context from AppContextHolder.
     */
    static final class EnvironmentInfo {
        public final String appId;
        public final String os;

        public EnvironmentInfo() {
            os = "android";
            new AppContextHolder();
            appId = new AppContextHolder().getContext().getPackageName();
        }

        public final String getAppId() {
            return this.appId;
        }

        public final String getOs() {
            return this.os;
        }
    }

    /**
     * Both arguments are required and a null one throws. Subscriptions without an alias, or
     * without a price entry for that alias, are skipped, so the list may be shorter than the
     * action's array or empty. A null array also gives an empty list.
     */
    public static final String buildPaywallInfoScript(Map<String, SkuPrice> prices, PaywallAction action) {
        if (prices == null) {
            Intrinsics.checkNotNullParameter(prices, "prices");
            throw null;
        } else if (action != null) {
            ArrayList<SubscriptionInfo> items = new ArrayList<>(2);
            Subscription[] subscriptions = action.getSubscriptions();
            if (subscriptions != null) {
                for (Subscription it : subscriptions) {
                    String alias = it.getAlias();
                    if (alias != null) {
                        SkuPrice skuPrice = prices.get(alias);
                        if (skuPrice != null) {
                            // The alias serves as purchaseId, while the price text, micros and
                            // period in months come from the SkuPrice.
                            items.add(new SubscriptionInfo(alias, it.getTrackingId(), skuPrice.text, skuPrice.micros, skuPrice.periodMonths));
                        }
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append("verv.applySubscriptions(");
            sb.append(ObjectUtilsKt.toJson(items));
            sb.append(")");
            return sb.toString();
        } else {
            Intrinsics.checkNotNullParameter(action, "action");
            throw null;
        }
    }
}
