package app.onboarding.welcome;

import android.view.View;

/**
 * Continue button on SinglePageWelcomeFragment. Each tap asks the presenter for a GDPR compliance check.
 */
public final class ContinueButtonListener implements View.OnClickListener {
    public final SinglePageWelcomeFragment owner;

    public ContinueButtonListener(SinglePageWelcomeFragment welcomeFragment) {
        this.owner = welcomeFragment;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        owner.getPresenter().checkGdprCompliance();
    }
}
