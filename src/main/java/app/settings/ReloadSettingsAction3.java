package app.settings;

/**
 * Completion callback that rebuilds the settings list from current data.
 */
public final class ReloadSettingsAction3 implements c.b.d.a_2 {

    public final SettingsPresenter presenter;


    public ReloadSettingsAction3(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }


    @Override
    public final void run() {
        this.presenter.resume();
    }
}
