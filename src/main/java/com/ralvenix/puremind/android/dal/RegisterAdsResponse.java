package com.ralvenix.puremind.android.dal;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the ads registration call (registerads.php). It carries the device's current
 * subscription under "current_subscription", or null when the device has none.
 */
public final class RegisterAdsResponse {
    @SerializedName("current_subscription")
    public CurrentSubscription currentSubscription;

    public final CurrentSubscription getCurrentSubscription() {
        return this.currentSubscription;
    }
}
