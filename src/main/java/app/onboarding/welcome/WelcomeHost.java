/*
 * Activity-side callbacks for welcome fragments, found by an instanceof check in onAttach.
 */
package app.onboarding.welcome;

import androidx.annotation.ColorInt;

public interface WelcomeHost {
    boolean onComplianceChecked();

    void setBackgroundColor(@ColorInt int color);
}
