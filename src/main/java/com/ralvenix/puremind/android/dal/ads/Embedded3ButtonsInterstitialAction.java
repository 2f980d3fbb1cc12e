/*
 * Interstitial action carrying a creative id and three promotion subscriptions; Gson fills it from
 * JSON and it is Java-serializable. subscriptions() gathers the promotions into one map keyed by
 * each one's resolved alias.
 */
package com.ralvenix.puremind.android.dal.ads;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class Embedded3ButtonsInterstitialAction implements ActionWithSubscriptions, Serializable {

    /**
     * Read from the "creativeID" JSON key.
     */
    @SerializedName("creativeID")
    public String creativeId;

    public Subscription firstPromotion;

    public Subscription secondPromotion;

    public Subscription thirdPromotion;


    public final String getCreativeId() {
        return creativeId;
    }

    public final void setCreativeId(String str) {
        creativeId = str;
    }

    public final Subscription getFirstPromotion() {
        return firstPromotion;
    }

    public final void setFirstPromotion(Subscription subscription) {
        firstPromotion = subscription;
    }

    public final Subscription getSecondPromotion() {
        return secondPromotion;
    }

    public final void setSecondPromotion(Subscription subscription) {
        secondPromotion = subscription;
    }

    public final Subscription getThirdPromotion() {
        return thirdPromotion;
    }

    public final void setThirdPromotion(Subscription subscription) {
        thirdPromotion = subscription;
    }

    @Override
    public Map<String, Subscription> subscriptions() {
        // The capacity of 3 is only a sizing hint for the three promotion slots, not a limit.
        HashMap<String, Subscription> hashMap = new HashMap<>(3);
        Subscription subscription = this.firstPromotion;
        // Slots are added in the order first, second, third; a slot that is null or has no alias
        // is left out.
        if (!(subscription == null || subscription.getAlias() == null)) {
            hashMap.put(subscription.getAlias(), subscription);
        }
        Subscription subscription2 = this.secondPromotion;
        if (!(subscription2 == null || subscription2.getAlias() == null)) {
            hashMap.put(subscription2.getAlias(), subscription2);
        }
        // With aliases "m", "y", "m" the map has two entries, and "m" maps to thirdPromotion
        // because the later put replaces the earlier one.
        Subscription subscription3 = this.thirdPromotion;
        if (!(subscription3 == null || subscription3.getAlias() == null)) {
            hashMap.put(subscription3.getAlias(), subscription3);
        }
        return hashMap;
    }
}
