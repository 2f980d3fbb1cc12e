/*
 * Zero-argument factory that builds the tip screen's TipsPresenter. TipFragment wraps it in a
 * Kotlin lazy delegate, so it runs once, on the fragment's first getPresenter() call.
 */
package app.tip;

import android.os.Bundle;

import app.core.context.DrawableResolver;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterProvider extends Lambda<TipsPresenter> implements Function0<TipsPresenter> {
    public final TipFragment fragment;

    public PresenterProvider(TipFragment tipFragment) {
        super(0);
        this.fragment = tipFragment;
    }

    @Override
    public TipsPresenter invoke() {
        Repository repositoryOf;
        Bundle arguments = this.fragment.getArguments();
        // The tip id comes from the key written by TipFragment.Factory.newInstance; it falls back
        // to 0 when the fragment has no arguments or the key is missing.
        int i = arguments != null ? arguments.getInt("TipFragment.EXTRA_ID", 0) : 0;
        repositoryOf = TipFragment.repositoryOf(this.fragment);
        // The presenter gets the fragment's repository and a new DrawableResolver, which
        // TipFragment later uses to turn a tip's image name into a drawable id.
        return new TipsPresenter(i, repositoryOf, new DrawableResolver());
    }
}
