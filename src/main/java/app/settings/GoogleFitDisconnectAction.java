/*
 * Runs once the stored fit-connected flag has been cleared. It revokes FitManager access using the
 * context from the presenter's context provider, then reloads the settings list through resume. It
 * reaches the presenter through its owning GoogleFitSettingConsumer.
 */
package app.settings;

import android.content.Context;

import app.core.context.AppContextHolder;
import app.fit.FitManager;
import io.reactivex.functions.Action;

public final class GoogleFitDisconnectAction implements Action {

    public final GoogleFitSettingConsumer owner;


    public GoogleFitDisconnectAction(GoogleFitSettingConsumer googleFitSettingConsumer) {
        this.owner = googleFitSettingConsumer;
    }


    @Override
    public final void run() {
        FitManager fitManager = FitManager.instance;
        Context context = ((AppContextHolder) SettingsPresenter.getContextProvider(this.owner.presenter)).getContext();
        fitManager.revokeAccess(context);
        this.owner.presenter.resume();
    }
}
