/*
 * A stateless mapper, shared through its single instance, that turns a RegisterAdsResponse into a
 * SubscriptionStatus by way of SubscriptionStatus.Companion.from. It suits the response of the ads
 * registration call; a null response makes Intrinsics throw.
 */
package app.network.api;

import com.ralvenix.puremind.android.dal.RegisterAdsResponse;
import com.ralvenix.puremind.android.dal.SubscriptionStatus;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionStatusMapper<T, R> implements Function<T, R> {
    public static final SubscriptionStatusMapper instance = new SubscriptionStatusMapper<>();

    @Override
    public Object apply(Object o) {
        RegisterAdsResponse registerAdsResponse = (RegisterAdsResponse) o;
        if (registerAdsResponse != null) {
            return SubscriptionStatus.Companion.from(registerAdsResponse);
        }
        Intrinsics.checkParameterIsNotNull(registerAdsResponse, "it");
        throw null;
    }
}
