package app.audio.musiclist;

import app.ui.SubscriptionHolder;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.SoundPackModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base presenter class that operates with
 *
 * [MusicListView] view.
 *
 *
 * @constructor Creates new [MusicListPresenter] instance.
 * @param repository [Repository]
 *
 */
public abstract class MusicListPresenter extends SubscriptionHolder<MusicListView> {
    /**
     * The fragment calls this from onStart, so it runs each time the screen starts.
     */
    public abstract void trackScreenView();

    public abstract void onActivityCreated();

    /**
     * Notifies current presenter instance that sound pack has selected.
     *
     * @param soundPackModel [SoundPackModel] instance
     */
    public abstract void onSoundPackSelected(SoundPackModel soundPackModel);

    /**
     * Notifies current presenter instance that sound item has clicked.
     *
     * @param item Represents clicked item descriptor.
     */
    public abstract void onSoundClicked(ContentModel item);

    public MusicListPresenter(Repository repository) {
        super(repository);
        // This check runs only after super(repository) has already received the value.
        if (repository == null) {
            Intrinsics.checkNotNullParameter(null, "repository");
            throw null;
        }
    }
}
