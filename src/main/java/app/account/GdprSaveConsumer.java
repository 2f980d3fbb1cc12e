/*
 * The doOnNext callback for setGdprCompliance2. On each emission it writes the captured compliance
 * to the account repository and publishes the requested boolean status.
 */
package app.account;

import com.ralvenix.puremind.android.dal.GdprCompliance;
import io.reactivex.functions.Consumer;

public final class GdprSaveConsumer<T> implements Consumer {
    public final GdprComplianceManager manager;
    /**
     * Holds the previousValue argument of setGdprCompliance2. This is what gets stored, not a
     * value built from newStatus.
     */
    public final GdprCompliance status;
    public final boolean newStatus;

    @Override
    public void accept(Object it) {
        this.manager.repository.account().replaceGdprCompliance(this.status, true);
        GdprComplianceManager.publishGdprStatus(this.manager, Boolean.valueOf(this.newStatus));
    }

    public GdprSaveConsumer(GdprComplianceManager manager, GdprCompliance status, boolean newStatus) {
        this.manager = manager;
        this.status = status;
        this.newStatus = newStatus;
    }
}
