package app.account;

import com.ralvenix.puremind.android.dal.Repository;

public final class AttributionStatusChecker {
    public final Repository repository;

    /**
     * True for every fetch status except 1, read from the config on each call.
     */
    public final boolean needsAttribution() {
        return this.repository.user().config().getAttributionIdFetchStatus() != 1;
    }

    public AttributionStatusChecker(Repository repository) {
        if (repository == null) {
            d.c.b.j.a("repository");
            throw null;
        }

        this.repository = repository;
    }
}
