package app.audio.musiclist;

import app.audio.cards.ContentSelectListener;

import com.ralvenix.puremind.android.screens.audio.ContentModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * [ContentSelectListener] implementation that observes "Audio/Music" item clicks.
 *
 *
 * @constructor Creates [ContentSelectListener] instance.
 * @param fragment [MusicListFragment] instance that owns the view.
 *
 */
public final class ContentClickListener implements ContentSelectListener {

    @Override
    public void onContentSelected(ContentModel item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        // Passes the selection on to the fragment's presenter. The presenter is created on first
        // access if it does not exist yet.
        MusicListFragment.presenterOf(fragment).onSoundClicked(item);
    }

    public final MusicListFragment fragment;

    public ContentClickListener(MusicListFragment fragment)  {
        this.fragment = fragment;
    }
}
