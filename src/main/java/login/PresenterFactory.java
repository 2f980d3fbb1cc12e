/*
 * Lazy initializer for LoginFragment's presenter: each invoke builds a LoginPresenter from a new
 * ConnectivityStatus, a new DrawableResolver and the fragment's repository.
 */
package login;

import app.core.context.DrawableResolver;
import app.network.ConnectivityStatus;
import app.ui.common.Flag;
import app.ui.common.Provider;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda<LoginPresenter> implements Function0<LoginPresenter> {
    public final LoginFragment fragment;

    public PresenterFactory(LoginFragment loginFragment) {
        // Arity 0 matches Function0, as Kotlin's Lambda base requires.
        super(0);
        this.fragment = loginFragment;
    }

    @Override
    public LoginPresenter invoke() {
        Flag connectivityStatus = new ConnectivityStatus();
        Provider drawableResolver = new DrawableResolver();
        // The repository is read when the lazy value is first requested, not when the factory is
        // created.
        Repository repository = LoginFragment.access$getRepository(this.fragment);
        return new LoginPresenter(connectivityStatus, drawableResolver, repository);
    }
}
