/*
 * Composite action wrapping an array of nested actions read from "ofActions". It reports the
 * merged subscriptions of those nested actions.
 */
package com.ralvenix.puremind.android.dal.ads;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public final class FirstSuccessfulAction implements ActionWithSubscriptions {

    @SerializedName("ofActions")
    public Action[] of;


    public final Action[] getOf() {
        return of;
    }

    public final void setOf(Action[] actionArr) {
        of = actionArr;
    }

    @Override
    public Map<String, Subscription> subscriptions() {
        // Returns an empty map when the array is null or no child offers subscriptions.
        HashMap<String, Subscription> hashMap = new HashMap<>(2);
        Action[] actionArr = this.of;
        if (actionArr != null) {
            for (Action action : actionArr) {
                // Null entries fail instanceof and are skipped. A nested FirstSuccessfulAction is
                // itself an ActionWithSubscriptions, so deeper levels are merged recursively.
                // Later children overwrite earlier ones that have the same key.
                if (action instanceof ActionWithSubscriptions) {
                    hashMap.putAll(((ActionWithSubscriptions) action).subscriptions());
                }
            }
        }
        return hashMap;
    }
}
