/*
 * Loads sound packs from the repository's content config and pushes them into the fragment's
 * adapter. It reloads when the data changes. A missing config, view, recycler or adapter stops the
 * update without an error.
 */
package app.sounds.list;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ids.ViewIds;
import app.account.ContentManager;
import app.account.ContentModelMapper;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.content.ContentConfig;

import java.util.Collections;
import java.util.List;

public final class SoundsPresenterImpl extends SoundsPresenter {
    public final ContentModelMapper packLoader;
    public final ContentManager configSource;

    @Override
    public void onDataChanged() {
        // Any data change reloads and replaces the whole list.
        this.loadSounds();
    }

    @Override
    public void loadSounds() {
        ContentConfig soundPacks = this.configSource.getContentConfig();
        List sounds;
        if (soundPacks != null) {
            sounds = this.packLoader.buildSoundPackModels(soundPacks);
        } else {
            // With no config, the adapter gets an empty list and shows only its header.
            sounds = Collections.emptyList();
        }

        SoundsView view = this.getView();
        if (view != null) {
            // The cast expects the attached view to be a SoundsFragment; any other SoundsView
            // would throw ClassCastException.
            SoundsFragment fragment = (SoundsFragment) view;
            RecyclerView recycler = (RecyclerView) fragment.findCachedView(ViewIds.recycler);
            RecyclerView.Adapter adapter = recycler != null ? recycler.getAdapter() : null;
            SoundPackAdapter soundPackAdapter;
            if (adapter instanceof SoundPackAdapter) {
                soundPackAdapter = (SoundPackAdapter) adapter;
            } else {
                soundPackAdapter = null;
            }

            if (soundPackAdapter != null) {
                soundPackAdapter.soundPacks = sounds;
                // The whole list changed, so every row is bound again.
                soundPackAdapter.notifyDataSetChanged();
            }
        }
    }

    public SoundsPresenterImpl(Repository repository) {
        super(repository);
        this.packLoader = new ContentModelMapper(repository);
        this.configSource = new ContentManager(repository);
    }
}
