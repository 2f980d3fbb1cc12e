package app.account;

import com.ralvenix.puremind.android.dal.GdprCompliance;
import com.ralvenix.puremind.android.dal.Repository;

import app.core.context.BooleanStore;

public final class GdprComplianceManager {
    public final Repository repository;

    /**
     * The status is published before the repository call and again by GdprSaveConsumer when it
     * receives a value.
     */
    public final c.b.h_2<d.n> setGdprCompliance2(final boolean status, GdprCompliance previousValue) {
        BooleanStore.setValue(Boolean.valueOf(status));
        // GdprSaveConsumer saves previousValue, not a new object, then republishes status.
        c.b.h_2<d.n> observable = this.repository.account().setGdprCompliance(status, previousValue).a(c.b.a.a.b_2.a()).b(new GdprSaveConsumer(this, previousValue, status));
        d.c.b.j.a(observable, "repository.account().set\u2026ged(status)\n            }");
        return observable;
    }

    public final GdprCompliance getGdprCompliance() {
        return this.repository.account().currentGdprCompliance();
    }

    public final void publishGdprStatus(Boolean status) {
        BooleanStore.setValue(status);
    }

    /**
     * GdprStatusCallable reads compliance each time it is called, not when this method runs.
     */
    public final c.b.h_2<Boolean> observeGdprStatus() {
        c.b.h_2 observable = c.b.h_2.a(new GdprStatusCallable(this)).b(c.b.a.a.b_2.a());
        d.c.b.j.a(observable, "Observable\n            .\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Static entry point so consumers can publish without calling the instance method directly.
     */
    public static final void publishGdprStatus(GdprComplianceManager manager, Boolean status) {
        manager.publishGdprStatus(status);
    }

    /**
     * A null repository throws, so no other method checks it.
     */
    public GdprComplianceManager(Repository repository) {
        if (repository == null) {
            d.c.b.j.a("repository");
            throw null;
        }

        this.repository = repository;
    }
}
