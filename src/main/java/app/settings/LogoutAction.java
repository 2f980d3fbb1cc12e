/*
 * An RxJava Action for a completion callback. Its run() logs the event first and only then resumes
 * the presenter. The logger is read from the static holder each time run() is called, not captured
 * at construction.
 */
package app.settings;

import app.analytics.EventLogger;
import app.analytics.LoggerHolder;

import io.reactivex.functions.Action;

import kotlin.Pair;

/**
 * Logs the logout event and lets the presenter resume.
 */
public final class LogoutAction implements Action {

    public final SettingsPresenter presenter;

    public LogoutAction(SettingsPresenter accountManager) {
        this.presenter = accountManager;
    }

    @Override
    public final void run() {
        EventLogger logger = LoggerHolder.primaryLogger;

        // A zero-length pair array, so the event is sent with no parameters.
        Pair[] analyticsParamList = new Pair[0];
        logger.logEvent("LOGOUT", analyticsParamList);

        this.presenter.resume();
    }
}
