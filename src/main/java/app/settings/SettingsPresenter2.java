package app.settings;

import app.ui.SubscriptionHolder;

import com.ralvenix.puremind.android.dal.Repository;

import org.jetbrains.annotations.NotNull;

/**
 * Base presenter for a SettingsScreen view. The fragment drives start, resume and
 * setNotificationsEnabled from its lifecycle callbacks.
 */
public abstract class SettingsPresenter2 extends SubscriptionHolder<SettingsScreen> {

    public SettingsPresenter2(@NotNull Repository repository) {
        super(repository);
    }

    public abstract void refresh();

    public abstract void resume();

    public abstract void setNotificationsEnabled(boolean enabled);

    public abstract void start();
}
