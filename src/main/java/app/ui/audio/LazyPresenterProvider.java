package app.ui.audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function with no arguments that builds a new ForYouPresenter from the fragment's repository on
 * every invoke, reading the fragment only at that moment.
 */
public final class LazyPresenterProvider extends Lambda<ForYouPresenter> implements Function0<ForYouPresenter> {
    public final ForYouFragment fragment;

    public LazyPresenterProvider(ForYouFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ForYouPresenter invoke() {
        return new ForYouPresenter(this.fragment.getRepository());
    }
}
