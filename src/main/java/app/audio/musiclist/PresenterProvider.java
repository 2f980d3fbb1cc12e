/*
 * Lazy initializer used by MusicListFragment's constructor; on the first getPresenter it builds a
 * MusicListPresenterImpl over the fragment's repository.
 */
package app.audio.musiclist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterProvider extends Lambda implements Function0 {

    @Override
    public final MusicListPresenter invoke()  {
        return new MusicListPresenterImpl(MusicListFragment.repositoryOf(fragment));
    }

    public final MusicListFragment fragment;

    public PresenterProvider(MusicListFragment fragment)  {
        super(0);
        this.fragment = fragment;
    }
}
