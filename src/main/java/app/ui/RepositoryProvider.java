/*
 * Shared stateless function that returns ProxyCache's repository on every invocation, for use
 * wherever a Repository supplier is needed.
 */
package app.ui;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryProvider extends Lambda<Repository> implements Function0<Repository> {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    public RepositoryProvider() {
        super(0);
    }

    public final Repository invoke() {
        return app.shared.support.outline.ProxyCache.repository();
    }
}
