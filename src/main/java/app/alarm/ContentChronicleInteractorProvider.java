/*
 * Supplies a new ChronicleManager over the captured repository each time it is invoked;
 * ServiceLocator wraps it in a Lazy, so findFirstMissingStep builds it on its first use and then
 * reuses it.
 */
package app.alarm;

import app.account.ChronicleManager;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentChronicleInteractorProvider extends Lambda implements Function0 {
    public final Repository $repository;

    public ContentChronicleInteractorProvider(Repository repository) {
        super(0);
        this.$repository = repository;
    }

    @Override
    public final Object invoke() {
        return new ChronicleManager(this.$repository);
    }
}
