/*
 * Click listener that WelcomeFragment sets on its continue button; each tap asks the owning
 * fragment's presenter for a GDPR compliance check.
 */
package app.onboarding.welcome;

import android.view.View;

public final class ContinueClickListener implements View.OnClickListener {
    public final BaseWelcomeFragment owner;

    public ContinueClickListener(BaseWelcomeFragment welcomeFragment) {
        this.owner = welcomeFragment;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        this.owner.getPresenter().checkGdprCompliance();
    }
}
