/*
 * Abstract presenter for the audio screen, bound to an AudioView through SubscriptionHolder. It
 * declares the item, preview, dialog and lifecycle callbacks that views forward, and passes the
 * Repository to its superclass.
 */
package app.ui.audio;

import app.ui.SubscriptionHolder;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.audio.ContentModel;

public abstract class AudioPresenter extends SubscriptionHolder<AudioView> {
    public abstract void onItemClick(ContentModel which);

    public abstract void onItemPreview(ContentModel which);

    public abstract void onDialogShown();

    public abstract void onActivityCreated();

    public abstract void onResume();

    public AudioPresenter(Repository repository) {
        super(repository);
    }
}
