/*
 * Navigation that the presenter can ask its view to perform; BaseWelcomeFragment triggers these
 * after a connectivity check.
 */
package app.onboarding.welcome;

public interface WelcomeView {
    void showPrivacyPolicy();

    void showTermsAndConditions();
}
