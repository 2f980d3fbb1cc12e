package com.ralvenix.puremind.android.dal;

import app.network.api.AdsRegistrationMapper;
import app.network.api.InAppPurchaseValidator;
import app.network.api.PureMindApiClient;
import app.network.api.SkuWithAliasMapper;
import app.network.api.SubscriptionStatusMapper;

import com.android.billingclient.api.Purchase;
import com.ralvenix.puremind.android.dal.wrappers.SkuWithAlias;
import com.ralvenix.puremind.android.network.v0.AliasTemplate;

import io.reactivex.Observable;
import io.realm.Realm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The subscription: its current state, kept in Realm as the CurrentSubscription row, and the
 * backend calls behind it (ads registration, which answers the state, the SKU of an alias, and
 * purchase validation).
 */
public final class SubscriptionRepository extends BasicRealmRepository {
    public final PureMindApiClient apiClient = new PureMindApiClient();

    public SubscriptionRepository(Realm realm) {
        super(realm);
        Intrinsics.checkNotNullParameter(realm, "realm");
    }

    /**
     * The stored status, or null when no subscription is stored.
     */
    public final SubscriptionStatus subscriptionStatus() {
        CurrentSubscription current = findFirst(CurrentSubscription.class);
        return current != null ? new SubscriptionStatus(unmanagedCopy(current)) : null;
    }

    /**
     * Replaces the stored subscription with the status's one; a status without one clears it.
     */
    public final void saveSubscriptionStatus(final SubscriptionStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        final class _saveSubscriptionStatus$1 extends Lambda implements Function1 {
            _saveSubscriptionStatus$1() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Realm realm = (Realm) obj;
                realm.delete(CurrentSubscription.class);
                if (status.getCurrentSubscription() != null) {
                    realm.insertOrUpdate(status.getCurrentSubscription());
                }
                return Unit.INSTANCE;
            }
        }
        executeTransaction(new _saveSubscriptionStatus$1());
    }

    /**
     * Registers the device for ads with its advertising id; the answer carries the subscription
     * status.
     */
    public final Observable<SubscriptionStatus> updateSubscriptionStatus() {
        return this.apiClient.fetchAdvertisingId()
                .flatMap(new AdsRegistrationMapper(this.apiClient))
                .map(SubscriptionStatusMapper.instance);
    }

    /**
     * Asks the backend for the SKU sold under an alias.
     */
    public final Observable<SkuWithAlias> getSku(String alias) {
        Intrinsics.checkNotNullParameter(alias, "alias");
        AliasTemplate service = (AliasTemplate) this.apiClient.serviceAlias.getValue();
        return service.getSkuForAlias(this.apiClient.getAppBuild(), this.apiClient.getAppId(), this.apiClient.getVersionName(), alias)
                .map(new SkuWithAliasMapper(alias));
    }

    /**
     * Sends a purchase to the validator with a challenge seed; emits the validator's answer.
     */
    public final Observable<String> validateSubscription(Purchase purchase, int seed) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        return this.apiClient.fetchAdvertisingId()
                .flatMap(new InAppPurchaseValidator(this.apiClient, purchase.getOriginalJson(), seed));
    }
}
