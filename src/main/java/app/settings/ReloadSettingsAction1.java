/*
 * Action whose run reloads the settings list through the presenter's resume;
 * setNotificationsEnabled subscribes it after saving the fit flag.
 */
package app.settings;

import io.reactivex.functions.Action;

public final class ReloadSettingsAction1 implements Action {

    public final SettingsPresenter presenter;


    public ReloadSettingsAction1(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }


    @Override
    public final void run() {
        this.presenter.resume();
    }
}
