/*
 * Supplies the ReminderManager behind SettingsPresenter's remindersInteractor lazy, built from the
 * presenter's repository and context provider. super(0) declares zero arguments for the Kotlin
 * Lambda.
 */
package app.settings;

import app.account.ReminderManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FitSettingsHelperFactory extends Lambda implements Function0 {

    public final SettingsPresenter presenter;


    public FitSettingsHelperFactory(SettingsPresenter settingsPresenter) {
        super(0);
        this.presenter = settingsPresenter;
    }


    @Override
    public Object invoke() {
        return new ReminderManager(SettingsPresenter.getRepository(this.presenter), SettingsPresenter.getContextProvider(this.presenter));
    }
}
