package onboarding.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.onboarding.welcome.WelcomeFragment;
import app.onboarding.welcome.SinglePageWelcomeFragment;

import com.ralvenix.puremind.android.screens.ads.paywall.PaywallFragment;
import com.ralvenix.puremind.android.screens.tutor.simple.SimpleTutorActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies three fixed pages: welcome at position 0, the goal step at 1 and the paywall at 2. Any
 * position other than 0 and 1 yields a paywall.
 */
public final class OnboardingPagerAdapter extends FragmentPagerAdapter {

    public final SimpleTutorActivity activity;

    public OnboardingPagerAdapter(SimpleTutorActivity simpleTutorActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = simpleTutorActivity;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return 3;
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public Fragment getItem(int i) {
        if (i != 0) {
            // FragmentPagerAdapter calls getItem only when its manager holds no fragment for the
            // position, so the configurator is consulted once per page.
            return i != 1 ? SimpleTutorActivity.getConfigurator(this.activity).newPaywall() : SimpleTutorActivity.getConfigurator(this.activity).stepScreen();
        }
        String str = SimpleTutorActivity.getConfigurator(this.activity).variant;
        // Only the exact variant "Onboarding_singlePage" picks SinglePageWelcomeFragment; null or any other
        // variant gets WelcomeFragment. Both start with the animation enabled.
        return (str != null && str.hashCode() == 776935291 && str.equals("Onboarding_singlePage")) ? SinglePageWelcomeFragment.newInstance(true) : WelcomeFragment.newInstance(true);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "container");
            throw null;
        }
        Object instantiateItem = super.instantiateItem(viewGroup, i);
        Intrinsics.checkExpressionValueIsNotNull(instantiateItem, "super.instantiateItem(container, position)");
        // The paywall page is handed to the activity, or null if it is not a PaywallFragment. A
        // paywall theme requested before the page existed is applied now.
        if (i == 2) {
            SimpleTutorActivity.setPaywallFragment(this.activity, (PaywallFragment) (!(instantiateItem instanceof PaywallFragment) ? null : instantiateItem));
            if (SimpleTutorActivity.isPaywallThemePending(this.activity)) {
                SimpleTutorActivity.applyPaywallTheme(this.activity, null, 1);
            }
        }
        return instantiateItem;
    }
}
