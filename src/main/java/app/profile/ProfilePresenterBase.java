/*
 * Abstract profile presenter over the subscription-aware holder typed on ProfileView. It declares
 * view start and stop hooks and the refresh that ProfileFragment calls on resume.
 */
package app.profile;

import app.ui.SubscriptionHolder;

import com.ralvenix.puremind.android.dal.Repository;

abstract public class ProfilePresenterBase extends SubscriptionHolder<ProfileView> {
    public abstract void onViewStarted();

    public abstract void onViewStopped();

    public abstract void refreshProfile();

    public ProfilePresenterBase(Repository repository) {
        super(repository);
    }
}
