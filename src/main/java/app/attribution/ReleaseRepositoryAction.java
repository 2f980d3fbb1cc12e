/*
 * RxJava Action that closes the repository it was built with. ContentUpdateTask runs it from
 * doFinally, when its stream ends.
 */
package app.attribution;

import com.ralvenix.puremind.android.dal.Repository;

import io.reactivex.functions.Action;

public final class ReleaseRepositoryAction implements Action {

    @Override
    public final void run() {
        repository.close();
    }

    public ReleaseRepositoryAction(Repository repository) {
        this.repository = repository;
    }

    public final Repository repository;
}
