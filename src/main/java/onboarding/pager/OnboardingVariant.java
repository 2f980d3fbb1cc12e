package onboarding.pager;

import app.goal.view.GoalFragment;
import app.goal.grid.GoalGridFragment;
import app.goal.pager.GoalPagerFragment;

import com.ralvenix.puremind.android.dal.ABTest;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.ads.paywall.PaywallFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the variant of the "Onboarding" A/B test and picks the onboarding screens for it. <br>
 * "Onboarding_singlePage" uses GoalGridFragment, any other variant (or none) GoalPagerFragment. <br>
 */
public final class OnboardingVariant {

    /**
     * Reads the variant once. It stays null when no "Onboarding" test is configured. A null
     * repository never gets past here.
     */
    public OnboardingVariant(Repository repository) {
        if (repository != null) {
            ABTest abTest = repository.config().abTestFor("Onboarding");
            this.variant = abTest != null ? abTest.getVariant() : null;
        } else {
            Intrinsics.checkNotNullParameter(null, "repository");
            throw null;
        }
    }

    public final GoalFragment stepScreen() {
        String str = this.variant;
        return (str != null && str.hashCode() == 776935291 && str.equals("Onboarding_singlePage")) ? GoalGridFragment.newInstance() : GoalPagerFragment.newInstance();
    }

    /**
     * Each call builds a new paywall fragment.
     */
    public final PaywallFragment newPaywall() {
        return PaywallFragment.companion.newInstance();
    }

    public final String variant;

}
