/*
 * Coordinates subscription state between the repository, GDPR consent and purchase validation.
 * Status is fetched only when the lazily built GdprComplianceManager reports it allowed; otherwise
 * an empty value flows. After validation, purchases are refetched through the same path, and both
 * validateSubscriptions and refreshSubscriptionStatus save each fetched status on the main thread,
 * awarding premium usage points when a subscription first appears. The static helpers give the
 * separate callback classes access to the repository and instance methods.
 */
package app.account;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.SubscriptionStatus;
import com.ralvenix.puremind.android.dal.wrappers.SkuWithAlias;

import app.fit.RemoteLog;
import app.ui.common.Maybe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import io.reactivex.Flowable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableZip;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.collections.CollectionsKt;
import com.android.billingclient.api.Purchase;

public final class SubscriptionManager {
    public static final KProperty[] gdprInteractorProperties;
    /**
     * Shared placeholder with an empty SKU and alias, returned in place of a failed SKU lookup so
     * that one failure does not end the whole alias query.
     */
    public static final SkuWithAlias emptyAlias;
    public final Repository repository;
    /**
     * Created on first access by GdprInteractorFactory and reused afterwards.
     */
    public final Lazy gdprInteractor$delegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SubscriptionManager.class), "gdprInteractor",
                "getGdprInteractor()Lcom/ralvenix/puremind/android/interactors/GdprInteractor;");
        Reflection.property1(property);
        properties[0] = property;
        gdprInteractorProperties = properties;
        emptyAlias = new SkuWithAlias("", "");
    }

    public SubscriptionManager(Repository repository) {
        if (repository != null) {
            this.repository = repository;
            this.gdprInteractor$delegate = LazyKt.lazy(new GdprInteractorFactory(this));
            return;
        }
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        throw null;
    }

    public static final Repository getRepository(SubscriptionManager subscriptionManager) {
        return subscriptionManager.repository;
    }

    public static final void saveStatus(SubscriptionManager subscriptionManager, SubscriptionStatus subscriptionStatus) {
        subscriptionManager.saveSubscriptionStatus2(subscriptionStatus);
    }

    public static final boolean isChallengeValid(SubscriptionManager subscriptionManager, int seed, String response) {
        return subscriptionManager.checkChallenge(seed, response);
    }

    public static final Observable getSubscriptionObservable(SubscriptionManager subscriptionManager) {
        return subscriptionManager.observeSubscriptionStatus();
    }

    /**
     * Each GDPR status emission is flatMapped through AllowedSubscriptionUpdater: allowed yields
     * fetched statuses wrapped in Maybe, and disallowed yields one empty Maybe. Nothing is saved
     * here.
     */
    public final Observable<Maybe<SubscriptionStatus>> observeSubscriptionStatus() {
        Lazy lazy = this.gdprInteractor$delegate;
        KProperty kProperty = gdprInteractorProperties[0];
        Observable transform = ((GdprComplianceManager) lazy.getValue()).observeGdprStatus().flatMap(new AllowedSubscriptionUpdater(this));
        Intrinsics.checkExpressionValueIsNotNull(transform, "gdprInteractor.isApiRequ…          }\n            }");
        return transform;
    }

    /**
     * Subscribes to every SKU lookup via flatMap, collects the results into one list and maps it
     * to a SKU-to-alias map delivered on the main thread. Example: for [a, b] where b's lookup
     * fails, b yields the placeholder, SkuAliasMapper drops it, and the result is {a: aliasA}.
     */
    public final Observable<Map<String, String>> getSkuAliases(List<String> list) {
        if (list != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (String sku : list) {
                arrayList.add(this.repository.subscription().getSku(sku).onErrorReturnItem(emptyAlias));
            }
            ObjectHelper.requireNonNull(arrayList, "source is null");
            // toList needs a positive capacity hint, hence max(1, size); an empty input list still
            // emits one empty map.
            Observable observable = RxJavaPlugins.onAssembly(new ObservableFromIterable(arrayList)).flatMap(Functions.identity()).toList(Math.max(1, arrayList.size())).map(SkuAliasMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).toObservable();
            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable\n            .…          .toObservable()");
            return observable;
        }
        Intrinsics.checkParameterIsNotNull(list, "aliases");
        throw null;
    }

    /**
     * A null status is ignored. BECAME_PREMIUM usage points are applied before saving only when
     * the new status has a subscription and the stored one is missing or has no current
     * subscription.
     */
    public final void saveSubscriptionStatus2(SubscriptionStatus subscriptionStatus) {
        if (subscriptionStatus != null) {
            if (subscriptionStatus.hasSubscription()) {
                SubscriptionStatus subscriptionStatus2 = this.repository.subscription().subscriptionStatus();
                if (((subscriptionStatus2 != null ? subscriptionStatus2.getCurrentSubscription() : null) == null ? 1 : 0) != 0) {
                    new UserController(this.repository).applyUsagePoints(UserController.UsageType.BECAME_PREMIUM);
                }
            }
            this.repository.subscription().saveSubscriptionStatus(subscriptionStatus);
        }
    }

    // the server answers a validation request with seven times the sent seed
    public final boolean checkChallenge(int i, String str) {
        int expected = i * 7;
        boolean z = false;
        // A non-numeric or out-of-range response is logged remotely and counts as invalid instead
        // of throwing.
        try {
            // Example: seed 123 passes only for the response "861".
            if (expected == Integer.parseInt(str)) {
                z = true;
            }
        } catch (Exception e) {
            RemoteLog.Companion.logThrowable(e);
        }
        return z;
    }

    /**
     * Validates each purchase with its own random seed and zips the per-purchase results. Once
     * every validation has emitted, the status is refetched through observeSubscriptionStatus, and
     * each emission is saved on the main thread.
     */
    public final Observable<Maybe<SubscriptionStatus>> validateSubscriptions(List<? extends Purchase> list) {
        if (list != null) {
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Purchase subscriptionItem : list) {
                // Seed is drawn from 100 to 1000 inclusive: nextInt(901) gives 0 to 900.
                int nextInt = new Random().nextInt(901) + 100;
                arrayList.add(this.repository.subscription().validateSubscription(subscriptionItem, nextInt).map(new ChallengeResponseMapper(this, nextInt)));
            }
            ZipResultMapper zipResultMapper = ZipResultMapper.INSTANCE;
            ObjectHelper.requireNonNull(zipResultMapper, "zipper is null");
            ObjectHelper.requireNonNull(arrayList, "sources is null");
            // The zipper ignores the challenge booleans and emits Unit once each source has
            // emitted, which starts the refetch; with no purchases the zip completes at once and
            // nothing is refetched.
            Observable doOnNext = RxJavaPlugins.onAssembly(new ObservableZip(null, arrayList, zipResultMapper, Flowable.bufferSize(), false)).flatMap(new SubscriptionRefresher(this)).observeOn(AndroidSchedulers.mainThread()).doOnNext(new SubscriptionStatusStore(this));
            Intrinsics.checkExpressionValueIsNotNull(doOnNext, "Observable.zip(subscript…ionStatus(it.element()) }");
            return doOnNext;
        }
        Intrinsics.checkParameterIsNotNull(list, "subscriptions");
        throw null;
    }

    /**
     * Never returns null: falls back to a new default SubscriptionStatus when none is stored.
     */
    public final SubscriptionStatus getSubscriptionStatus() {
        SubscriptionStatus subscriptionStatus = this.repository.subscription().subscriptionStatus();
        return subscriptionStatus != null ? subscriptionStatus : new SubscriptionStatus();
    }

    /**
     * Same stream as observeSubscriptionStatus, but each emission is saved through
     * SubscriptionStatusSaver on the main thread.
     */
    public final Observable<Maybe<SubscriptionStatus>> refreshSubscriptionStatus() {
        Observable<Maybe<SubscriptionStatus>> doOnNext = observeSubscriptionStatus().observeOn(AndroidSchedulers.mainThread()).doOnNext(new SubscriptionStatusSaver(this));
        Intrinsics.checkExpressionValueIsNotNull(doOnNext, "maybeUpdateSubscriptionS…ionStatus(it.element()) }");
        return doOnNext;
    }
}
