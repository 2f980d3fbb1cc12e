package com.ralvenix.puremind.android.dal;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The user's subscription state: the current subscription, or null when the user has none.
 * SubscriptionRepository keeps the current subscription in Realm.
 */
public final class SubscriptionStatus {
    public static final SubscriptionStatus.Companion Companion = new SubscriptionStatus.Companion((DefaultConstructorMarker) null);

    @SerializedName("current_subscription")
    public CurrentSubscription currentSubscription;

    public SubscriptionStatus() {
    }

    public SubscriptionStatus(CurrentSubscription currentSubscription) {
        this.currentSubscription = currentSubscription;
    }

    public final CurrentSubscription getCurrentSubscription() {
        return this.currentSubscription;
    }

    public final boolean hasSubscription() {
        return this.currentSubscription != null;
    }

    public static final class Companion {
        /** The status the ads registration answered with. */
        public final SubscriptionStatus from(RegisterAdsResponse response) {
            Intrinsics.checkNotNullParameter(response, "response");
            return new SubscriptionStatus(response.getCurrentSubscription());
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
