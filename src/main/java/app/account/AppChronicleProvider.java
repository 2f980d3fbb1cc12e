/*
 * Returns the first AppChronicle from the repository's chronicle store. It looks the record up on
 * every call and caches nothing.
 */
package app.account;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.chronicle.AppChronicle;
import kotlin.jvm.internal.Intrinsics;

public final class AppChronicleProvider {
    public final Repository repository;

    public final AppChronicle getAppChronicle() {
        return this.repository.chronicle().firstAppChronicle();
    }

    public AppChronicleProvider(Repository repository) {
        // A null repository fails here, at construction, instead of on the first lookup.
        if (repository == null) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            throw null;
        }

        this.repository = repository;
    }
}
