/*
 * Entry stage of the ads-config load, given the current subscription status. A subscriber gets one
 * empty Maybe and no request. Otherwise billing refreshes the status, AdsConfigFetcher receives it
 * through flatMap, delivery switches to the main thread and AdsConfigApplier applies each result.
 * The fields hold the request parameters and shared state that both helpers read back through
 * their parent reference.
 */
package app.account;

import com.ralvenix.puremind.android.dal.SubscriptionStatus;

import app.ui.common.EmptyMaybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.Observable;

public final class SubscriptionAdsLoader<T, R> implements Function {
    public final AdsConfigLoader holder;
    public final String appVersion;
    public final String country;
    public final String language;
    /**
     * Its element is read by AdsConfigApplier as a Disposable, to skip responses that arrive after
     * the load was disposed.
     */
    public final Ref.ObjectRef ref;

    @Override
    public Object apply(Object o) {
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) o;

        Object result;

        if (subscriptionStatus == null) {
            Intrinsics.checkParameterIsNotNull(subscriptionStatus, "subscriptionStatus");
            throw null;
        } else if (subscriptionStatus.getCurrentSubscription() != null) {
            result = Observable.just(EmptyMaybe.instance);
        } else {
            result = this.holder.billing.refreshSubscriptionStatus()
                    .flatMap(new AdsConfigFetcher(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new AdsConfigApplier(this));
        }

        return result;
    }

    public SubscriptionAdsLoader(AdsConfigLoader holder, String appVersion, String country, String language, Ref.ObjectRef ref) {
        this.holder = holder;
        this.appVersion = appVersion;
        this.country = country;
        this.language = language;
        this.ref = ref;
    }
}
