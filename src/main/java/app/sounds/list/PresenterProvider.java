package app.sounds.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Creates the presenter for the lazy delegate of {@link SoundsFragment}. */
public final class PresenterProvider extends Lambda implements Function0 {
    public final SoundsFragment fragment;

    @Override
    public Object invoke() {
        // Each call builds a new presenter on the fragment's current repository.
        return new SoundsPresenterImpl(SoundsFragment.repositoryOf(this.fragment));
    }

    public PresenterProvider(SoundsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
