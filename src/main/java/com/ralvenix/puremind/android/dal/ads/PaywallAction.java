/*
 * Paywall action that either points to an HTML page or, when no URL is set, counts as embedded. It
 * also carries attribution data, a skip type and the subscriptions on offer. subscriptions() turns
 * the array into a map keyed by alias, which is the form AdsConfig and FirstSuccessfulAction
 * merge.
 */
package com.ralvenix.puremind.android.dal.ads;

import com.google.gson.annotations.SerializedName;
import app.ui.util.ObjectUtilsKt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class PaywallAction implements ActionWithSubscriptions, Serializable {

    public static final Companion Companion = new Companion();

    public static final String SKIP_TYPE_ON_CANCEL = "skipOnPurchaseCancel";

    public static final String SKIP_TYPE_ON_PURCHASE_FINISH = "skipOnPurchaseFinish";

    public static final String SKIP_TYPE_ON_PURCHASE_START = "skipOnPurchaseStart";

    /**
     * Read from the "htmlURL" JSON key; its nullness alone decides isEmbedded().
     */
    @SerializedName("htmlURL")
    public String url;

    public EventsAttribution eventsAttribution;

    /**
     * The SKIP_TYPE_* constants name values for this field; nothing here restricts it to them.
     */
    public String skipType;

    public Subscription[] subscriptions;

    public final EventsAttribution getEventsAttribution() {
        return eventsAttribution;
    }

    public final String getSkipType() {
        return skipType;
    }

    public final Subscription[] getSubscriptions() {
        return subscriptions;
    }

    public final String getUrl() {
        return url;
    }

    // Without an HTML page the paywall is shown by the app itself.
    public final boolean isEmbedded() {
        // Only a null url counts; any non-null value makes this return false.
        return url == null;
    }

    public final void setEventsAttribution(EventsAttribution eventsAttribution2) {
        eventsAttribution = eventsAttribution2;
    }

    public final void setSkipType(String str) {
        skipType = str;
    }

    public final void setSubscriptions(Subscription[] subscriptionArr) {
        subscriptions = subscriptionArr;
    }

    public final void setUrl(String str) {
        url = str;
    }

    @Override
    public Map<String, Subscription> subscriptions() {
        // Builds a new map on each call, empty when the array is null.
        HashMap<String, Subscription> hashMap = new HashMap<>(2);
        Subscription[] subscriptionArr = this.subscriptions;
        if (subscriptionArr != null) {
            for (Subscription subscription : subscriptionArr) {
                // Every entry must be non-null, since getAlias() is called on it directly. Entries
                // without an alias are dropped, and a repeated alias keeps the later entry.
                if (subscription.getAlias() != null) {
                    hashMap.put(subscription.getAlias(), subscription);
                }
            }
        }
        return hashMap;
    }

    /**
     * The subscriptions array is left out of this text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ObjectUtilsKt.simpleClassNameTag(this));
        sb.append("(url=");
        sb.append(url);
        sb.append(", eventsAttribution=");
        sb.append(eventsAttribution);
        sb.append(", skipType=");
        sb.append(skipType);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Empty holder reached through the static Companion field; it has no members.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
