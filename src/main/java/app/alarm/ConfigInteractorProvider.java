/*
 * Supplies a new ContentManager over the captured repository each time it is invoked;
 * ServiceLocator wraps it in a Lazy, which is shared by its configInteractor and contentManager
 * fields.
 */
package app.alarm;

import app.account.ContentManager;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigInteractorProvider extends Lambda implements Function0 {
    public final Repository $repository;

    public ConfigInteractorProvider(Repository repository) {
        super(0);
        this.$repository = repository;
    }

    @Override
    public final Object invoke() {
        return new ContentManager(this.$repository);
    }
}
