package app.onboarding.welcome;

import app.ui.BasePresenter;

/**
 * Presenter contract for welcome screens. It adds the compliance check to BasePresenter.
 */
public abstract class WelcomePresenterBase extends BasePresenter<WelcomeView> {
    public abstract void checkGdprCompliance();
}
