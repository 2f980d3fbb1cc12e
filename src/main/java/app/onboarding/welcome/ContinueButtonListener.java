package app.onboarding.welcome;

import android.view.View;

/**
 * Continue button on WelcomeFragment2. Each tap asks the presenter for a GDPR compliance check.
 */
public final class ContinueButtonListener implements View.OnClickListener {
    public final WelcomeFragment2 owner;

    public ContinueButtonListener(WelcomeFragment2 welcomeFragment2) {
        this.owner = welcomeFragment2;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        owner.getPresenter().checkGdprCompliance();
    }
}
