/*
 * Serializable description of one subscription offer: alias, tracking id, title, description and
 * period in months, plus two placeholder tokens. The alias is resolved from two fields, and the
 * actions here key their subscription maps by that resolved value.
 */
package com.ralvenix.puremind.android.dal.ads;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Subscription implements Serializable {

    public static final Companion Companion = new Companion();

    public static final String PLACEHOLDER_DISCOUNT = "%DISCOUNT%";

    public static final String PLACEHOLDER_FULL_PRICE = "%FULL_PRICE%";

    public String alias;

    public String trackingId;

    public String title;

    public String description;

    /**
     * Nullable Integer, so a missing "period" key stays null rather than 0.
     */
    @SerializedName("period")
    public Integer periodMonths;

    /**
     * Filled from the "subscription" JSON key; it has no setter, so only deserialization or a
     * direct field write sets it.
     */
    @SerializedName("subscription")
    public String _alias;

    // The serialized "subscription" value takes precedence over alias.
    public final String getAlias() {
        // Example: _alias "pro" with alias "basic" gives "pro"; a null _alias falls back to
        // "basic".
        String str = _alias;
        return str != null ? str : alias;
    }

    public final String getDescription() {
        return description;
    }

    public final Integer getPeriodMonths() {
        return periodMonths;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTrackingId() {
        return trackingId;
    }

    /**
     * Writes only the fallback field, so it has no visible effect on getAlias() while _alias is
     * set.
     */
    public final void setAlias(String str) {
        alias = str;
    }

    public final void setDescription(String str) {
        description = str;
    }

    public final void setPeriodMonths(Integer num) {
        periodMonths = num;
    }

    public final void setTitle(String str) {
        title = str;
    }

    public final void setTrackingId(String str) {
        trackingId = str;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
