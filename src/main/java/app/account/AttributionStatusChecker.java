/*
 * Reports whether the user config's attribution id fetch status differs from 1. It reads the
 * status through the repository on every call.
 */
package app.account;

import com.ralvenix.puremind.android.dal.Repository;
import kotlin.jvm.internal.Intrinsics;

public final class AttributionStatusChecker {
    public final Repository repository;

    public final boolean needsAttribution() {
        // Only a status of exactly 1 gives false. Any other value gives true.
        return this.repository.user().config().getAttributionIdFetchStatus() != 1;
    }

    public AttributionStatusChecker(Repository repository) {
        if (repository == null) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            throw null;
        }

        this.repository = repository;
    }
}
