/*
 * A consumer that stores a received GdprCompliance and publishes its status, but only once the
 * user config reports the tutor as completed.
 */
package app.account;

import com.ralvenix.puremind.android.dal.AccountRepository;
import com.ralvenix.puremind.android.dal.GdprCompliance;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class GdprCompletionSaver<T> implements Consumer {
    public final GdprComplianceManager manager;

    @Override
    public void accept(Object it) {
        GdprCompliance compliance = (GdprCompliance) it;
        // Values that arrive before the tutor is completed are dropped, not queued. A later
        // completion does not replay them.
        if (this.manager.repository.user().config().tutorCompleted()) {
            AccountRepository accountRepository = this.manager.repository.account();
            // A null emission fails here, before anything is stored or published.
            Intrinsics.checkExpressionValueIsNotNull(compliance, "it");
            accountRepository.replaceGdprCompliance(compliance, true);
            GdprComplianceManager.publishGdprStatus(this.manager, compliance.getStatus());
        }

    }

    public GdprCompletionSaver(GdprComplianceManager manager) {
        this.manager = manager;
    }
}
