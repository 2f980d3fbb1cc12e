/*
 * Reads and changes the user's GDPR compliance through the repository and mirrors the status in
 * BooleanStore. setGdprCompliance2 publishes the new status at once. After the repository call
 * emits on the main thread, GdprSaveConsumer stores the compliance and publishes the status again.
 * observeGdprStatus wraps GdprStatusCallable, which turns the stored status into a plain boolean.
 */
package app.account;

import com.ralvenix.puremind.android.dal.GdprCompliance;
import com.ralvenix.puremind.android.dal.Repository;

import app.core.context.BooleanStore;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GdprComplianceManager {
    public final Repository repository;

    public final Observable<Unit> setGdprCompliance2(final boolean status, GdprCompliance previousValue) {
        // The store is updated before the repository call. Nothing in this class restores the old
        // value if that call later errors.
        BooleanStore.setValue(Boolean.valueOf(status));
        Observable<Unit> observable = this.repository.account().setGdprCompliance(status, previousValue).observeOn(AndroidSchedulers.mainThread()).doOnNext(new GdprSaveConsumer(this, previousValue, status));
        Intrinsics.checkExpressionValueIsNotNull(observable, "repository.account().set\u2026ged(status)\n            }");
        return observable;
    }

    public final GdprCompliance getGdprCompliance() {
        return this.repository.account().currentGdprCompliance();
    }

    public final void publishGdprStatus(Boolean status) {
        BooleanStore.setValue(status);
    }

    public final Observable<Boolean> observeGdprStatus() {
        // fromCallable reads the status at subscription time, on the main thread, not when this
        // method is called.
        Observable observable = Observable.fromCallable(new GdprStatusCallable(this)).subscribeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable\n            .\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * A static forwarder that GdprCompletionSaver and GdprSaveConsumer call.
     */
    public static final void publishGdprStatus(GdprComplianceManager manager, Boolean status) {
        manager.publishGdprStatus(status);
    }

    public GdprComplianceManager(Repository repository) {
        if (repository == null) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            throw null;
        }

        this.repository = repository;
    }
}
