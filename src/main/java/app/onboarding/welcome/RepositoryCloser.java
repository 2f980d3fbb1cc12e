/*
 * An action that closes the repository it was given. WelcomePresenter passes it to doFinally, so
 * the repository closes once the compliance write completes, fails or is disposed.
 */
package app.onboarding.welcome;

import com.ralvenix.puremind.android.dal.Repository;

public final class RepositoryCloser implements io.reactivex.functions.Action {
    public final Repository repository;

    public RepositoryCloser(Repository repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        this.repository.close();
    }
}
