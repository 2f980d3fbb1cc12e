/*
 * Supplies a new ThemeResolver over the captured repository each time it is invoked;
 * ServiceLocator's Lazy, also exposed as themeResolver, builds it once.
 */
package app.alarm;

import app.account.ThemeResolver;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThemeInteractorProvider extends Lambda implements Function0 {
    public final Repository $repository;

    public ThemeInteractorProvider(Repository repository) {
        super(0);
        this.$repository = repository;
    }

    @Override
    public final Object invoke() {
        return new ThemeResolver(this.$repository);
    }
}
