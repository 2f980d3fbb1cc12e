/*
 * Contract the onboarding screen meets for OnboardingPresenter: switching pages for each step, the
 * accent colour, showing a goal, closing, and opening the main screen, along with the roles it
 * inherits as a host.
 */
package onboarding.pager;

import androidx.annotation.ColorInt;

import ads.interstitial.PlacementPresenter;
import app.audio.playback.api.MediaSource;
import app.goal.view.GoalHost;
import app.onboarding.welcome.WelcomeHost;

import com.ralvenix.puremind.android.dal.Goal;

public interface OnboardingView extends WelcomeHost, GoalHost, MediaSource, PlacementPresenter {

    void onWelcomePassed();

    void showGoalPage();

    void closeScreen();

    void setAccentColor(@ColorInt int i);

    void showGoal(Goal goal);

    void showPaywallPage();

    void openMainScreen();

    void showWelcome();
}
