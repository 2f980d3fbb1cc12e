/*
 * Second stage of the ads-config load, which flatMap applies to the refreshed subscription status.
 * A present status starts a fetch from the config repository, and each response is wrapped by
 * AdsConfigParser. An absent status skips the network call and emits one empty Maybe.
 */
package app.account;

import app.ui.common.EmptyMaybe;
import app.ui.common.Maybe;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class AdsConfigFetcher<T, R> implements Function {
    public final SubscriptionAdsLoader params;

    @Override
    public Object apply(Object o) {
        Maybe optionalSubscriptionStatus = (Maybe) o;
        if (optionalSubscriptionStatus == null) {
            Intrinsics.checkParameterIsNotNull(optionalSubscriptionStatus, "optionalSubscriptionStatus");
            throw null;
        } else {
            Observable loader;
            // The request time is captured before the call, so every response from this fetch
            // carries the same stamp. The fetch sends the loader's app version, country,
            // normalized language and the user's attribution id.
            if (optionalSubscriptionStatus.get() != null) {
                long requestTime = System.currentTimeMillis();
                String attributionId = this.params.holder.repository.user().attributionId();
                loader = this.params.holder.repository
                        .config()
                        .adsConfig(this.params.appVersion, this.params.country, this.params.holder.normalizeLanguage(this.params.language), null, attributionId)
                        .map(new AdsConfigParser(requestTime));
            } else {
                // No request is made here; the single empty Maybe keeps the stream shape the same
                // for the next stage.
                loader = Observable.just(EmptyMaybe.instance);
            }

            return loader;
        }
    }

    public AdsConfigFetcher(SubscriptionAdsLoader params) {
        this.params = params;
    }
}
