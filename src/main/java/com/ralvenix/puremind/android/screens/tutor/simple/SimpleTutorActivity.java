/*
 * Runs an onboarding screen as the view of an OnboardingPresenter, showing a swipeable pager whose
 * pages are selected by index 0, 1 and 2. onCreate builds the presenter and an OnboardingVariant
 * from the repository, attaches the pager adapter, and only then calls the presenter's onStart;
 * onDestroy calls onStop. Most intercept and handle callbacks forward their argument to the
 * presenter or move it to a numbered step. The paywall fragment is handed in through
 * setPaywallFragment, and theming it is deferred through paywallThemePending until that fragment
 * exists.
 */
package com.ralvenix.puremind.android.screens.tutor.simple;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewpager.widget.ViewPager;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Goal;
import app.core.context.ObservableHolder;
import com.ralvenix.puremind.android.screens.ads.paywall.PaywallFragment;
import app.audio.playback.api.PlaybackMarker;
import com.ralvenix.puremind.android.screens.ads.paywall.PaywallPresenterImpl;
import com.ralvenix.puremind.android.screens.disturb.BaseGdprWatcherActivity;
import app.goal.pager.GoalModel;
import com.ralvenix.puremind.android.screens.main.MainActivity;
import com.ralvenix.puremind.android.ui.widget.SwipeableViewPager;
import onboarding.pager.OnboardingListener;
import onboarding.pager.OnboardingPagerAdapter;
import onboarding.pager.OnboardingPresenter;
import onboarding.pager.OnboardingVariant;
import onboarding.pager.OnboardingView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SimpleTutorActivity extends BaseGdprWatcherActivity implements OnboardingView {
    /**
     * Lazily created map from view id to view, filled by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    /**
     * Null until onCreate, and every use casts it to OnboardingPresenter, so any other
     * OnboardingListener implementation would fail with a ClassCastException.
     */
    public OnboardingListener presenter;

    /**
     * Its variant string decides whether the welcome and goal pages get a light status bar.
     */
    public OnboardingVariant configurator;

    /**
     * Once true, openMainScreen does nothing, so the main screen is launched at most once per
     * activity.
     */
    public boolean mainScreenOpened;

    /**
     * Compared by reference in showGoal, so an equal but distinct Goal instance still counts as a
     * change.
     */
    public Goal goal;

    /**
     * Null until setPaywallFragment is called; applyPaywallTheme and showGoal both skip their
     * paywall work while it is null.
     */
    public PaywallFragment paywallFragment;

    // Set when the paywall theme could not be applied yet because the fragment is missing.
    public boolean paywallThemePending;

    public static final OnboardingVariant getConfigurator(SimpleTutorActivity simpleTutorActivity) {
        return simpleTutorActivity.configurator;
    }

    /**
     * Bit 0 of mask replaces the given wrapper with a fresh user-themed context, so mask 1 ignores
     * contextThemeWrapper and mask 0 uses it as passed.
     */
    public static void applyPaywallTheme(SimpleTutorActivity simpleTutorActivity, ContextThemeWrapper contextThemeWrapper, int mask) {
        if ((mask & 1) != 0) {
            contextThemeWrapper = simpleTutorActivity.createThemedContext();
        }
        simpleTutorActivity.applyPaywallTheme(contextThemeWrapper);
    }

    public static final void setPaywallFragment(SimpleTutorActivity simpleTutorActivity, PaywallFragment paywallFragment) {
        simpleTutorActivity.paywallFragment = paywallFragment;
    }

    /**
     * Lets a caller see that a theme request arrived before the fragment was set, so it can be
     * applied again later.
     */
    public static final boolean isPaywallThemePending(SimpleTutorActivity simpleTutorActivity) {
        return simpleTutorActivity.paywallThemePending;
    }

    /**
     * Marks the welcome step as passed, records consent as true in a new ObservableHolder's state,
     * moves the presenter to step 2, and reports the check as handled.
     */
    @Override
    public boolean onComplianceChecked() {
        OnboardingPresenter onboardingPresenter = (OnboardingPresenter) this.presenter;
        onboardingPresenter.view.onWelcomePassed();
        new ObservableHolder().state.updateConsent(true);
        onboardingPresenter.setStep(2);
        return true;
    }

    @Override
    public boolean interceptStop() {
        ((OnboardingPresenter) this.presenter).isBlocked();
        return false;
    }

    @Override
    public int getThemeStyle() {
        return R.style.AppTheme_Tutor_Extended;
    }

    /**
     * Wraps this activity in the theme resource chosen for the current user, so attribute lookups
     * follow that theme.
     */
    public final ContextThemeWrapper createThemedContext() {
        return new ContextThemeWrapper(this, getThemeInteractor().themeResIdForUser());
    }

    @Override
    public void setAccentColor(@ColorInt int color) {
        setStatusBarColor(color);
    }

    /**
     * With a fragment present, this clears the pending flag, starts loading and sets the
     * background from the bgInterstitial attribute of the given context; without one, it only sets
     * the flag.
     */
    public final void applyPaywallTheme(ContextThemeWrapper contextThemeWrapper) {
        PaywallFragment paywallFragment = this.paywallFragment;
        if (paywallFragment != null) {
            this.paywallThemePending = false;
            paywallFragment.startLoading();
            paywallFragment.setBackgroundColor2(app.util.Themes.themeColor(contextThemeWrapper, R.attr.bgInterstitial));
            return;
        }
        this.paywallThemePending = true;
    }

    @Override
    public void showGoal(Goal goal) {
        // Work is done only for a different Goal instance, and the goal code reaches the paywall
        // only when both the fragment and its presenter exist.
        if (goal != this.goal) {
            this.goal = goal;
            PaywallFragment paywallFragment = this.paywallFragment;
            if (paywallFragment != null) {
                PlaybackMarker paywallPresenter = paywallFragment.presenter;
                if (paywallPresenter != null) {
                    PaywallPresenterImpl paywallPresenterImpl = (PaywallPresenterImpl) paywallPresenter;
                    Function0<String> goalCodeProvider = paywallPresenterImpl.tag;
                    paywallPresenterImpl.applyGoal(goal.getCode());
                }
            }
        }
    }

    @Override
    public boolean handleUri(Uri uri) {
        ((OnboardingPresenter) this.presenter).handleUri(uri);
        return false;
    }

    @Override
    public boolean interceptGoalList(GoalModel model) {
        ((OnboardingPresenter) this.presenter).handleModel(model);
        return false;
    }

    /**
     * A load in progress moves the presenter to step 100 and a finished load moves it to step 3;
     * both cases report the event as handled.
     */
    @Override
    public boolean interceptLoading(boolean loading) {
        OnboardingPresenter onboardingPresenter = (OnboardingPresenter) this.presenter;
        if (loading) {
            onboardingPresenter.setStep(100);
        } else {
            onboardingPresenter.setStep(3);
        }
        return true;
    }

    @Override
    public void displayPlacement(String placement) {
        ((OnboardingPresenter) this.presenter).onPlacementShown(placement);
    }

    @Override
    public void displayPlacements(String[] placements) {
        ((OnboardingPresenter) this.presenter).onPlacements(placements);
    }

    /**
     * Shows the requested goal through the presenter's view and always allows the selection.
     */
    @Override
    public boolean canSelectGoal(Goal to) {
        ((OnboardingPresenter) this.presenter).view.showGoal(to);
        return true;
    }

    @Override
    public boolean handleScript(String script) {
        ((OnboardingPresenter) this.presenter).handleScript(script);
        return false;
    }

    /**
     * The color is passed on as the presenter's goal offset; setBackgroundColor below does the
     * same for the welcome offset.
     */
    @Override
    public void setToolbarColor(@ColorInt int color) {
        ((OnboardingPresenter) this.presenter).setGoalOffset(color);
    }

    @Override
    public boolean interceptHtml(String html) {
        ((OnboardingPresenter) this.presenter).handleHtml(html);
        return false;
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        ((OnboardingPresenter) this.presenter).setWelcomeOffset(color);
    }

    @Override
    public boolean interceptUrl(String url) {
        ((OnboardingPresenter) this.presenter).handleUrl(url);
        return false;
    }

    @Override
    public void showGoalPage() {
        ((SwipeableViewPager) _$_findCachedViewById(R.id.content)).setCurrentItem(1, false);
        // Intrinsics.areEqual is a null-safe equality, so a null variant yields a dark-icon status
        // bar rather than an exception.
        setLightStatusBar(Intrinsics.areEqual(this.configurator.variant, "Onboarding_singlePage"));
    }

    /**
     * A null result from findViewById is stored, but the map then also returns null for that id,
     * so the lookup is repeated on each call until the view exists.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showWelcome() {
        ((SwipeableViewPager) _$_findCachedViewById(R.id.content)).setCurrentItem(0, false);
        setLightStatusBar(Intrinsics.areEqual(this.configurator.variant, "Onboarding_singlePage"));
    }

    @Override
    public void openMainScreen() {
        // Sets the flag before launching, so a second call made while this activity is finishing
        // starts nothing.
        if (!this.mainScreenOpened) {
            this.mainScreenOpened = true;
            Intent intent = MainActivity.newIntent(this, MainActivity.LaunchMode.TUTOR);
            app.extensions.Extensions.prepareForLaunch(intent);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showPaywallPage() {
        // One themed context feeds both the paywall background and the status bar color, so the
        // two match the user's theme.
        ContextThemeWrapper createThemedContext = createThemedContext();
        applyPaywallTheme(createThemedContext);
        ((SwipeableViewPager) _$_findCachedViewById(R.id.content)).setCurrentItem(2, false);
        setStatusBarColor(app.util.Themes.themeColor(createThemedContext, R.attr.statusbar_clr));
        setLightStatusBar(false);
    }

    @Override
    public void onBackPressed() {
        OnboardingPresenter onboardingPresenter = (OnboardingPresenter) this.presenter;
        // Any step other than 1, 2 or 3, such as 100, ignores the back press, and
        // super.onBackPressed is never called.
        int step = onboardingPresenter.currentStep;
        // Steps 1 and 2 close the screen, step 3 goes back to step 2.
        if (step != 1 && step != 2) {
            if (step == 3) {
                onboardingPresenter.setStep(2);
            }
        } else {
            onboardingPresenter.view.closeScreen();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_simple_tutor);
        // The presenter must exist before the adapter is attached and before onStart, because
        // every callback casts and uses it.
        this.presenter = new OnboardingPresenter(getRepository(), this);
        this.configurator = new OnboardingVariant(getRepository());
        ViewPager viewPager = (SwipeableViewPager) _$_findCachedViewById(R.id.content);
        // Keeps pages up to three positions from the current one alive, which covers all of the
        // indexes 0 to 2 used by the page switches.
        viewPager.setOffscreenPageLimit(3);
        ViewPager viewPager2 = (SwipeableViewPager) _$_findCachedViewById(R.id.content);
        viewPager2.setAdapter(new OnboardingPagerAdapter(this, getSupportFragmentManager()));
        ((OnboardingPresenter) this.presenter).onStart();
    }

    @Override
    public void onDestroy() {
        ((OnboardingPresenter) this.presenter).onStop();
        super.onDestroy();
    }

    @Override
    public boolean handleClose() {
        ((OnboardingPresenter) this.presenter).setStep(100);
        return true;
    }

    @Override
    public boolean handleBack() {
        ((OnboardingPresenter) this.presenter).setStep(2);
        return true;
    }
}
