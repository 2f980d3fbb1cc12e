/*
 * Holds the ad configuration read from JSON: a tag, the action stored under "init", and a map from
 * placement name to action under "placements". action(placement) looks up a single placement.
 * subscriptions() walks every placement action and merges the maps of those that implement
 * ActionWithSubscriptions into one result map.
 */
package com.ralvenix.puremind.android.dal.ads;

import com.google.gson.annotations.SerializedName;
import app.ui.util.ObjectUtilsKt;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class AdsConfig {

    public String tag;

    @SerializedName("init")
    public Action initialAction;

    @SerializedName("placements")
    public Map<String, ? extends Action> actionsAtPlacements;


    public final String getTag() {
        return tag;
    }

    public final void setTag(String str) {
        tag = str;
    }

    public final Action getInitialAction() {
        return initialAction;
    }

    public final void setInitialAction(Action action) {
        initialAction = action;
    }

    /**
     * Returns the same map instance without copying, viewed through an unchecked cast.
     */
    public final Map<String, Action> getActionsAtPlacements() {
        return (Map<String, Action>) actionsAtPlacements;
    }

    public final void setActionsAtPlacements(Map<String, ? extends Action> map) {
        actionsAtPlacements = map;
    }

    /**
     * Returns null both when no placements were loaded and when the key is absent, so callers
     * cannot tell the two cases apart.
     */
    public final Action action(String str) {
        Map<String, ? extends Action> map = this.actionsAtPlacements;
        if (map != null) {
            return map.get(str);
        }
        return null;
    }

    /**
     * Builds a fresh map on each call; with no placements, or none offering subscriptions, the
     * result is empty rather than null.
     */
    public final Map<String, Subscription> subscriptions() {
        HashMap<String, Subscription> hashMap = new HashMap<>(2);
        Map<String, ? extends Action> map = this.actionsAtPlacements;
        if (map != null) {
            Collection<? extends Action> values = map.values();
            if (values != null) {
                for (Action next : values) {
                    if (next instanceof ActionWithSubscriptions) {
                        // putAll replaces earlier entries with the same key, so when two
                        // placements share an alias the winner follows the placement map's
                        // iteration order.
                        hashMap.putAll(((ActionWithSubscriptions) next).subscriptions());
                    }
                }
            }
        }
        return hashMap;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ObjectUtilsKt.simpleClassNameTag(this));
        sb.append("(tag=");
        sb.append(tag);
        sb.append(", initialAction=");
        sb.append(initialAction);
        sb.append(", actionsAtPlacements=");
        sb.append(actionsAtPlacements);
        sb.append(')');
        return sb.toString();
    }
}
