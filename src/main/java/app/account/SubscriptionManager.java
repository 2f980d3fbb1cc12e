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

public final class SubscriptionManager {
    public static final d.e.f_2[] gdprInteractorProperties;
    public static final SkuWithAlias emptyAlias;
    public final Repository repository;
    public final d.d_2 gdprInteractor$delegate;

    static {
        d.e.f_2[] properties = new d.e.f_2[1];
        d.c.b.o property = new d.c.b.o(d.c.b.s.a(SubscriptionManager.class), "gdprInteractor",
                "getGdprInteractor()Lcom/ralvenix/puremind/android/interactors/GdprInteractor;");
        d.c.b.s.a.a(property);
        properties[0] = property;
        gdprInteractorProperties = properties;
        emptyAlias = new SkuWithAlias("", "");
    }

    public SubscriptionManager(Repository repository) {
        if (repository != null) {
            this.repository = repository;
            this.gdprInteractor$delegate = b.f.a.c.e.d.a.b_2.a(new GdprInteractorFactory(this));
            return;
        }
        d.c.b.j.a("repository");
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

    public static final c.b.h_2 getSubscriptionObservable(SubscriptionManager subscriptionManager) {
        return subscriptionManager.observeSubscriptionStatus();
    }

    public final c.b.h_2<Maybe<SubscriptionStatus>> observeSubscriptionStatus() {
        d.d_2 lazy = this.gdprInteractor$delegate;
        d.e.f_2 kProperty = gdprInteractorProperties[0];
        c.b.h_2 transform = ((GdprComplianceManager) lazy.getValue()).observeGdprStatus().a(new AllowedSubscriptionUpdater(this));
        d.c.b.j.a(transform, "gdprInteractor.isApiRequ…          }\n            }");
        return transform;
    }

    public final c.b.h_2<Map<String, String>> getSkuAliases(List<String> list) {
        if (list != null) {
            ArrayList arrayList = new ArrayList(b.f.a.c.e.d.a.b_2.a(list, 10));
            for (String sku : list) {
                arrayList.add(this.repository.subscription().getSku(sku).c(emptyAlias));
            }
            c.b.e.b.b_2.a(arrayList, "source is null");
            c.b.h_2 observable = b.f.a.c.e.d.a.b_2.a(new c.b.e.e.c.k(arrayList)).a(c.b.e.b.a_2.a).a(arrayList.size()).c(SkuAliasMapper.INSTANCE).a(c.b.a.a.b_2.a()).b();
            d.c.b.j.a(observable, "Observable\n            .…          .toObservable()");
            return observable;
        }
        d.c.b.j.a("aliases");
        throw null;
    }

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
        try {
            if (expected == Integer.parseInt(str)) {
                z = true;
            }
        } catch (Exception e) {
            RemoteLog.Companion.logException(e);
        }
        return z;
    }

    public final c.b.h_2<Maybe<SubscriptionStatus>> validateSubscriptions(List<? extends b.a.a.a.i> list) {
        if (list != null) {
            Collection arrayList = new ArrayList(b.f.a.c.e.d.a.b_2.a(list, 10));
            for (b.a.a.a.i subscriptionItem : list) {
                int nextInt = new Random().nextInt(901) + 100;
                arrayList.add(this.repository.subscription().validateSubscription(subscriptionItem, nextInt).b(new ChallengeResponseMapper(this, nextInt)));
            }
            ZipResultMapper zipResultMapper = ZipResultMapper.INSTANCE;
            c.b.e.b.b_2.a(zipResultMapper, "zipper is null");
            c.b.e.b.b_2.a(arrayList, "sources is null");
            c.b.h_2 doOnNext = b.f.a.c.e.d.a.b_2.a(new c.b.e.e.c.A(null, arrayList, zipResultMapper, c.b.e_2.a(), false)).a(new SubscriptionRefresher(this)).a(c.b.a.a.b_2.a()).b(new SubscriptionStatusStore(this));
            d.c.b.j.a(doOnNext, "Observable.zip(subscript…ionStatus(it.element()) }");
            return doOnNext;
        }
        d.c.b.j.a("subscriptions");
        throw null;
    }

    public final SubscriptionStatus getSubscriptionStatus() {
        SubscriptionStatus subscriptionStatus = this.repository.subscription().subscriptionStatus();
        return subscriptionStatus != null ? subscriptionStatus : new SubscriptionStatus();
    }

    public final c.b.h_2<Maybe<SubscriptionStatus>> refreshSubscriptionStatus() {
        c.b.h_2<Maybe<SubscriptionStatus>> doOnNext = observeSubscriptionStatus().a(c.b.a.a.b_2.a()).b(new SubscriptionStatusSaver(this));
        d.c.b.j.a(doOnNext, "maybeUpdateSubscriptionS…ionStatus(it.element()) }");
        return doOnNext;
    }
}
