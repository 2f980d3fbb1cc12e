/*
 * Supplies a new ContentModelMapper over the captured repository each time it is invoked;
 * ServiceLocator wraps it in a Lazy, which is shared by its contentModelsInteractor and
 * contentModelMapper fields.
 */
package app.alarm;

import app.account.ContentModelMapper;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentModelsInteractorProvider extends Lambda implements Function0 {
    public final Repository $repository;

    public ContentModelsInteractorProvider(Repository repository) {
        super(0);
        this.$repository = repository;
    }

    @Override
    public final Object invoke() {
        return new ContentModelMapper(this.$repository);
    }
}
