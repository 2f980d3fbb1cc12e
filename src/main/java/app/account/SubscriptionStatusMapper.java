/*
 * Stateless singleton that wraps each SubscriptionStatus from the repository's update stream with
 * Maybes.toOptional, matching the empty Maybe emitted when fetching is not allowed; a null status
 * makes checkParameterIsNotNull throw.
 */
package app.account;

import com.ralvenix.puremind.android.dal.SubscriptionStatus;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.Maybes;

public final class SubscriptionStatusMapper<T, R> implements Function<T, R> {
    public static final SubscriptionStatusMapper INSTANCE = new SubscriptionStatusMapper<>();

    @Override
    public Object apply(Object obj) {
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) obj;
        if (subscriptionStatus != null) {
            return Maybes.toOptional(subscriptionStatus);
        }
        Intrinsics.checkParameterIsNotNull(subscriptionStatus, "it");
        throw null;
    }
}
