package app.settings;

/**
 * Completion callback that rebuilds the settings list from current data.
 */
public final class ReloadSettingsAction4 implements c.b.d.a_2 {

    public final SettingsPresenter presenter;


    public ReloadSettingsAction4(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }


    @Override
    public final void run() {
        this.presenter.resume();
    }
}
