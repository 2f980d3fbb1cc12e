/*
 * Maps the server's response string for one validation request to whether it passes
 * SubscriptionManager.checkChallenge for the seed sent with that request.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeResponseMapper<T, R> implements Function<T, R> {
    public final SubscriptionManager this$0;
    /**
     * Seed sent with the same request; the response must equal seven times it.
     */
    public final int $seed;

    public ChallengeResponseMapper(SubscriptionManager subscriptionManager, int i) {
        this.this$0 = subscriptionManager;
        this.$seed = i;
    }

    @Override
    public Object apply(Object obj) {
        String response = (String) obj;
        if (response != null) {
            return SubscriptionManager.isChallengeValid(this.this$0, this.$seed, response);
        }
        Intrinsics.checkParameterIsNotNull(response, "it");
        throw null;
    }
}
