/*
 * Builds the list presenter for the fragment's lazy property, giving it a new connectivity check,
 * a new drawable resolver and the fragment's repository. Lazy invokes it at most once per
 * fragment.
 */
package app.tips.list;

import app.core.context.DrawableResolver;
import app.network.ConnectivityStatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TipsListPresenterFactory extends Lambda<TipsListPresenter> implements Function0<TipsListPresenter> {
    public final TipsListFragment fragment;

    public TipsListPresenterFactory(TipsListFragment tipsListFragment) {
        super(0);
        this.fragment = tipsListFragment;
    }

    @Override
    public TipsListPresenter invoke() {
        return new TipsListPresenter(new ConnectivityStatus(), new DrawableResolver(), TipsListFragment.repositoryOf(this.fragment));
    }
}
