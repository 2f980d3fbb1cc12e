/*
 * Zero-argument factory that builds an AuthService around the repository held by a
 * SettingsPresenter. Each invoke creates a new service and reads the repository at call time.
 */
package app.settings;

import app.account.AuthService;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ReminderFactory extends Lambda<AuthService> implements Function0<AuthService> {

    public final SettingsPresenter presenter;


    public ReminderFactory(SettingsPresenter accountManager) {
        super(0);
        this.presenter = accountManager;
    }

    @Override
    @NotNull
    public AuthService invoke() {
        Repository repository;

        return new AuthService((repository = SettingsPresenter.getRepository(this.presenter)));
    }

}
