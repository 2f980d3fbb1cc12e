/*
 * Supplies a new UserController over the captured repository each time it is invoked;
 * ServiceLocator keeps the result in its userConfigInteractor Lazy.
 */
package app.alarm;

import app.account.UserController;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserConfigInteractorProvider extends Lambda implements Function0 {
    public final Repository $repository;

    public UserConfigInteractorProvider(Repository repository) {
        super(0);
        this.$repository = repository;
    }

    @Override
    public final Object invoke() {
        return new UserController(this.$repository);
    }
}
