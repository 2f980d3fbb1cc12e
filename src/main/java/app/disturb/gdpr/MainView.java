/*
 * Screen contract MainPresenter drives: navigation and ad placement roles, plus the reminder,
 * rate-the-app, rating and Google Fit prompts.
 */
package app.disturb.gdpr;

import ads.interstitial.PlacementListener;
import ads.interstitial.PlacementPresenter;

import app.ui.Navigable;

public interface MainView extends Navigable, PlacementListener, PlacementPresenter {
    void showReminderPrompt();

    void showRateTheAppPrompt();

    void showRatePrompt();

    void showGoogleFitPrompt();
}
