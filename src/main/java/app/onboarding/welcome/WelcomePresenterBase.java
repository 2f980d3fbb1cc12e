package app.onboarding.welcome;

import app.ui.WeakViewHolder;

/**
 * Presenter contract for welcome screens. It adds the compliance check to WeakViewHolder.
 */
public abstract class WelcomePresenterBase extends WeakViewHolder<WelcomeView> {
    public abstract void checkGdprCompliance();
}
