/*
 * Empty marker interface; OnboardingPresenter is the implementation shown here.
 */
package onboarding.pager;

public interface OnboardingListener {
}
