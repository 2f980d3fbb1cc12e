/*
 * Base presenter that holds a repository and a SoundsView; subclasses supply loadSounds.
 */
package app.sounds.list;

import app.ui.SubscriptionHolder;
import com.ralvenix.puremind.android.dal.Repository;

public abstract class SoundsPresenter extends SubscriptionHolder<SoundsView> {
    public abstract void loadSounds();

    public SoundsPresenter(Repository repository) {
        super(repository);
    }
}
