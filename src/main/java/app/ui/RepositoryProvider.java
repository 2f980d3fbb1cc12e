package app.ui;

import com.ralvenix.puremind.android.dal.Repository;

import d.c.a.Function0;
import d.c.b.Lambda;

/**
 * Shared stateless supplier; each invoke asks for a repository anew, with nothing cached here.
 */
public final class RepositoryProvider extends Lambda implements Function0<Repository> {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    public RepositoryProvider() {
        super(0);
    }

    public final Repository invoke() {
        return b.a.c.a.a_2.a();
    }
}
