package app.ui.audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new ForYouPresenter; any caching is the caller's job.
 */
public final class LazyPresenterProvider extends Lambda implements Function0 {
    public final ForYouFragment fragment;

    public LazyPresenterProvider(ForYouFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return new ForYouPresenter(ForYouFragment.repositoryOf(this.fragment));
    }
}
