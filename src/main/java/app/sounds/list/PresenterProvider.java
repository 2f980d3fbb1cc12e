package app.sounds.list;

import d.c.a.a_2;
import d.c.b.k;

/** Creates the presenter for the lazy delegate of {@link SoundsFragment}. */
public final class PresenterProvider extends k implements a_2 {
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
