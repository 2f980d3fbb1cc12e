/*
 * Interstitial action carrying a creative id and two promotion subscriptions; Gson fills it from
 * JSON and it is Java-serializable. subscriptions() exposes both promotions keyed by their
 * resolved alias.
 */
package com.ralvenix.puremind.android.dal.ads;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class Embedded2ButtonsInterstitialAction implements ActionWithSubscriptions, Serializable {

    /**
     * Read from the "creativeID" JSON key.
     */
    @SerializedName("creativeID")
    public String creativeId;

    public Subscription firstPromotion;

    public Subscription secondPromotion;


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

    @Override
    public Map<String, Subscription> subscriptions() {
        // Builds a new map on each call; a promotion that is null or has no alias is skipped.
        HashMap<String, Subscription> hashMap = new HashMap<>(2);
        Subscription subscription = this.firstPromotion;
        if (!(subscription == null || subscription.getAlias() == null)) {
            hashMap.put(subscription.getAlias(), subscription);
        }
        // Added after the first promotion, so a shared alias keeps secondPromotion: two promotions
        // aliased "a" give a one-entry map holding secondPromotion.
        Subscription subscription2 = this.secondPromotion;
        if (!(subscription2 == null || subscription2.getAlias() == null)) {
            hashMap.put(subscription2.getAlias(), subscription2);
        }
        return hashMap;
    }
}
