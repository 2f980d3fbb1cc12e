/*
 * Pairs a HelpCenterView with a Repository, refusing null for either through
 * checkNotNullParameter; it stores both and adds no behavior of its own.
 */
package app.support.contract;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.internal.Intrinsics;

public final class HelpCenterPresenterImpl implements HelpCenterCommon {

    public final HelpCenterView view;
    public final Repository repository;

    public HelpCenterPresenterImpl(HelpCenterView view,
                                   Repository repository) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
            throw null;
        }
        this.view = view;
        this.repository = repository;
    }

}
