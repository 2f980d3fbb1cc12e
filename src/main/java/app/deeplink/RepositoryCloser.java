/*
 * Action that closes the given repository when run; TipLinkHandler attaches it with doFinally, so
 * the repository closes however the lookup ends.
 */
package app.deeplink;

import io.reactivex.functions.Action;

import com.ralvenix.puremind.android.dal.Repository;

public final class RepositoryCloser implements Action {
    public final Repository repository;

    public RepositoryCloser(Repository repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        this.repository.close();
    }
}
