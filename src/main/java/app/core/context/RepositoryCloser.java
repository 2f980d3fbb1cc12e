/*
 * RxJava Action that closes the given repository when run. saveLanguage attaches it with
 * doFinally, so the close happens on completion, on error or on disposal.
 */
package app.core.context;

import com.ralvenix.puremind.android.dal.Repository;

import io.reactivex.functions.Action;

public final class RepositoryCloser implements Action {

  public final Repository repository;

  public RepositoryCloser(Repository repository) {
    this.repository = repository;
  }

  public final void run() {
    this.repository.close();
  }
}
