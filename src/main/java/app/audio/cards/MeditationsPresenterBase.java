/*
 * Abstract meditations presenter. It adds content selection on top of the subscription-aware
 * holder typed on MeditationsView, and passes the repository up to it.
 */
package app.audio.cards;

import app.ui.SubscriptionHolder;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.audio.ContentModel;

abstract public class MeditationsPresenterBase extends SubscriptionHolder<MeditationsView> {
    public abstract void onContentSelected(ContentModel contentModel);

    public MeditationsPresenterBase(Repository repository) {
        super(repository);
    }
}
