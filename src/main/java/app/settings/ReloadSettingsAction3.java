/*
 * Action that reloads the settings screen by calling SettingsPresenter.resume, which rebuilds
 * every adapter row.
 */
package app.settings;

import io.reactivex.functions.Action;

public final class ReloadSettingsAction3 implements Action {

    public final SettingsPresenter presenter;


    public ReloadSettingsAction3(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }


    @Override
    public final void run() {
        this.presenter.resume();
    }
}
