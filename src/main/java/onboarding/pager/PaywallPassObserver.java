/*
 * Observer of ad events that OnboardingPresenter registers on AdEventBus while started; a
 * paywall-passed event moves the presenter to step 100.
 */
package onboarding.pager;

import androidx.lifecycle.Observer;

import app.billing.flow.AdEvent;

public final class PaywallPassObserver<T> implements Observer<AdEvent> {

    public PaywallPassObserver(OnboardingPresenter onboardingPresenter) {
        this.presenter = onboardingPresenter;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(AdEvent adEvent) {
        // Null events, and events that do not pass the paywall, are ignored.
        AdEvent adEvent2 = adEvent;
        if (adEvent2 != null) {
            OnboardingPresenter onboardingPresenter = this.presenter;
            if (adEvent2.isPaywallPassed()) {
                onboardingPresenter.setStep(100);
            }
        }
    }

    public final OnboardingPresenter presenter;
}
