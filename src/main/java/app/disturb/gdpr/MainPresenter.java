/*
 * Picks which ad placements and prompts to show as the user moves through the app. A forward
 * screen change tries the reminder prompt first, then rate the app, and only if neither shows, the
 * "app_start" placement; back navigation does nothing. Each prompt is gated by a usage stat from
 * the repository: an interval since the last show and a points threshold that differs for
 * subscribers and free users. The startPending flag and a subscription check gate the start
 * placements in onCompleted, onScreenChanged, onFailed and onFailedList. onCompleted registers
 * sessionObserver with AdEventBus, and onDestroy removes it before closing the shared repository.
 */
package app.disturb.gdpr;

import android.annotation.SuppressLint;

import androidx.lifecycle.Observer;

import ads.interstitial.InterstitialManager;

import app.account.ContentProgressTracker;
import app.account.GoogleFitConnectionSetter;
import app.account.MarkGoogleFitShown;
import app.account.RateTheAppTracker;
import app.account.ReminderManager;
import app.account.UsageStatPointsUpdater;
import app.account.SetTutorReverted;
import app.account.SubscriptionManager;
import app.account.UserController;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.billing.flow.AdEvent;
import app.core.context.AdEventBus;
import app.network.ConnectivityStatus;
import app.ui.Screen;
import app.ui.common.Token;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.SubscriptionStatus;
import com.ralvenix.puremind.android.dal.UsagePointsType;
import com.ralvenix.puremind.android.dal.UsagePointsValues;
import com.ralvenix.puremind.android.dal.UsageStat;
import com.ralvenix.puremind.android.dal.UserConfig;

import kotlin.Pair;

import app.shared.support.outline.ProxyCache;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter deciding which start placements and prompts (reminders, rate the app, Google Fit) to show.
 */
public class MainPresenter implements DisturbingListener {

    public final MainView view;
    public final Repository repository;

    /**
     * Two separate UserController instances over the same repository: tutorConfig serves the start
     * placement checks, and googleFitConfig serves the Google Fit prompt, the connection flag and
     * the reminder usage points.
     */
    public final UserController tutorConfig;
    public final UserController googleFitConfig;
    public final RateTheAppTracker rateTheAppHelper;
    public final ReminderManager reminderHelper;
    public final SubscriptionManager subscriptionHelper;
    public final ContentProgressTracker programHelper;

    /**
     * Wraps this presenter as an AdEvent observer; it is added to AdEventBus in onCompleted and
     * removed in onDestroy.
     */
    public final Observer<AdEvent> sessionObserver;

    /**
     * Starts true; while it is true and the user has no subscription, start placements may be
     * shown.
     */
    public boolean startPending = true;

    public MainPresenter(
            @NotNull MainView view,
            @NotNull Token contextProvider
    ) {
        this.view = view;
        this.repository = ProxyCache.repository();
        this.tutorConfig = (new UserController(this.repository));
        this.googleFitConfig = (new UserController(this.repository));
        this.rateTheAppHelper = (new RateTheAppTracker(this.repository, new ConnectivityStatus()));

        this.reminderHelper = (new ReminderManager(this.repository, contextProvider));
        this.subscriptionHelper = (new SubscriptionManager(this.repository));
        this.programHelper = (new ContentProgressTracker(this.repository));
        this.sessionObserver = new ActivityStateObserver<>(this);
    }

    /**
     * With a start pending, the observer is registered and unsubscribed users get the "app_start"
     * placement list; otherwise open interstitial activities are finished.
     */
    @Override
    public void onCompleted() {
        if (this.startPending) {
            AdEventBus.addObserver(this.sessionObserver);
            if (!this.isSubscribed()) {
                this.view.showPlacements(new String[]{"app_start"});
            }
        } else {
            InterstitialManager.finishOpenActivities();
        }

    }

    /**
     * Logs the REMINDER event, turns reminders on and credits the ENABLED_REMINDERS usage points
     * through the user controller.
     */
    public void onOpenReminders(@NotNull Screen screen) {
        EventLogger logger = LoggerHolder.primaryLogger;
        logger.logEvent("REMINDER", new Pair[0]);

        this.reminderHelper.enableReminders();
        this.googleFitConfig.applyUsagePoints(UserController.UsageType.ENABLED_REMINDERS);
    }

    /**
     * Runs at most one prompt per forward screen change: reminders win over rate the app, which
     * wins over the start placement.
     */
    @SuppressLint("CheckResult")
    public void onScreenChanged(@NotNull Screen currentScreen, boolean backNavigation) {
        if (backNavigation) {
            return;
        }

        if (this.tryShowReminders(currentScreen)) {
            return;
        }

        if (this.tryShowRateTheApp(currentScreen)) {
            return;
        }

        if (this.startPending && !this.isSubscribed()) {
            UserConfig config = this.tutorConfig.getConfig();
            // The start placement is only considered once startSessionShown is set. A set
            // tutorReverted flag is cleared instead of showing it, so a later forward change with
            // the flag clear shows it.
            if (config.getStartSessionShown()) {
                if (config.getTutorReverted()) {
                    this.tutorConfig.repository.user().changeUserConfig(new SetTutorReverted(false));
                } else {
                    this.view.showPlacement("app_start");
                }
            }
        }

    }

    /**
     * Shows the given placement again while a start is pending and the user is unsubscribed;
     * onFailedList does the same for a list.
     */
    @Override
    public void onFailed(@NotNull String placement) {
        if (this.startPending && !this.isSubscribed()) {
            this.view.showPlacement(placement);
        }

    }

    /**
     * Only non-instant checks can prompt. The prompt needs no Google Fit connection, no earlier
     * shown flag and at least two started program steps. With 1 step nothing happens; with 2 the
     * shown marker is written to the user config, then the prompt is shown.
     */
    public void checkGoogleFit(boolean instant) {
        if (!instant) {
            UserConfig config = this.googleFitConfig.getConfig();
            if (!config.getConnectedToGoogleFit() && !config.getConnectToGoogleFitShown()
                    && this.programHelper.getSummaryProgress().getStartedProgramSteps() >= 2) {
                this.googleFitConfig.repository.user().changeUserConfig(MarkGoogleFitShown.INSTANCE);
                this.view.showGoogleFitPrompt();
            }
        }

    }

    @Override
    public void onFailedList(@NotNull String[] placements) {
        if (this.startPending && !this.isSubscribed()) {
            this.view.showPlacements(placements);
        }

    }

    /**
     * Same reminder-then-rate order as onScreenChanged, but it never falls through to the start
     * placement.
     */
    public void onScreenDisplayed(@NotNull Screen currentScreen, boolean backNavigation) {
        if (backNavigation) {
            return;
        }

        if (this.tryShowReminders(currentScreen)) {
            return;
        }

        if (this.tryShowRateTheApp(currentScreen)) {
            return;
        }

    }

    /**
     * Stores the connected flag in the user config and logs GOOGLE_FIT; the instant argument does
     * not change the outcome.
     */
    public void onGoogleFitConnected(boolean instant) {
        this.googleFitConfig.repository.user().changeUserConfig(new GoogleFitConnectionSetter(true));
        EventLogger logger = LoggerHolder.primaryLogger;
        logger.logEvent("GOOGLE_FIT", new Pair[0]);
    }

    public void onGoogleFitResult(boolean instant) {
    }

    public void onStop() {
    }

    /**
     * Reads the status through SubscriptionManager, whereas tryShowRateTheApp and tryShowReminders
     * pick their thresholds from the repository's subscription status.
     */
    public final boolean isSubscribed() {
        return this.subscriptionHelper.getSubscriptionStatus().hasSubscription();
    }

    /**
     * Returns true only if the rate prompt was shown, which ends the caller's chain.
     */
    public final boolean tryShowRateTheApp(Screen currentScreen) {
        boolean supportedScreen;
        // Only the FOR_YOU, MEDITATIONS, SOUNDS and PROFILE screens can show the rate prompt.
        switch (currentScreen) {
            case FOR_YOU:
            case MEDITATIONS:
            case SOUNDS:
            case PROFILE:
                supportedScreen = true;
                break;
            default:
                supportedScreen = false;
                break;
        }

        if (supportedScreen) {
            RateTheAppTracker tracker = this.rateTheAppHelper;
            boolean recordRateTheAppShown;
            // Each failed check below leaves the flag false: offline, no stored usage stat,
            // interval not yet passed, or the RATE_THE_APP points config missing or disabled.
            if (((ConnectivityStatus) tracker.networkStateProvider).isConnected()) {
                UsageStat rateTheAppUsageStat = tracker.repository.user().config().getRateTheAppUsageStat();
                if (rateTheAppUsageStat != null) {
                    boolean intervalPassed;
                    // A shown time of Long.MIN_VALUE means no earlier show, so the interval counts
                    // as passed. Otherwise, for example, shownTime 1000 and showInterval 500 pass
                    // from 1500 ms on.
                    if (rateTheAppUsageStat.getShownTime() != Long.MIN_VALUE) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long shownTime = rateTheAppUsageStat.getShownTime();
                        intervalPassed = currentTimeMillis >= rateTheAppUsageStat.getShowInterval() + shownTime;
                    } else {
                        intervalPassed = true;
                    }

                    if (intervalPassed) {
                        SubscriptionStatus status = tracker.repository.subscription().subscriptionStatus();
                        boolean hasSubscription = (status != null ? status.getCurrentSubscription() : null) != null;
                        UsagePointsValues usagePoints = tracker.repository.config().usagePointsValues(UsagePointsType.RATE_THE_APP);

                        if (usagePoints != null && usagePoints.getEnabled()) {
                            int threshold;
                            // Subscribers, meaning those with a non-null current subscription, use
                            // the premium threshold; others use the free one.
                            if (hasSubscription) {
                                threshold = usagePoints.getThresholdPremium();
                            } else {
                                threshold = usagePoints.getThresholdFree();
                            }

                            // Requires enough new points since the last handled count: points 12,
                            // handled 5 and threshold 7 give 12 >= 12, so the prompt shows; 11
                            // points would not.
                            recordRateTheAppShown =
                                    rateTheAppUsageStat.getPoints() >= rateTheAppUsageStat.getPointsHandled() + threshold;
                        } else {
                            recordRateTheAppShown = false;
                        }
                    } else {
                        recordRateTheAppShown = false;
                    }
                } else {
                    recordRateTheAppShown = false;
                }
            } else {
                recordRateTheAppShown = false;
            }

            // Records the show through the tracker before displaying the prompt and logging
            // SH_RATE_THE_APP.
            if (recordRateTheAppShown) {
                this.rateTheAppHelper.recordRateTheAppShown();
                view.showRateTheAppPrompt();
                EventLogger logger = LoggerHolder.primaryLogger;
                logger.logEvent("SH_RATE_THE_APP", new Pair[0]);
                return true;
            }
        }
        return false;
    }


    /**
     * Same shape as tryShowRateTheApp but without the connectivity check, on the FOR_YOU,
     * MEDITATIONS, SOUNDS, SOUNDS_LIST and TIPS_LIST screens.
     */
    public final boolean tryShowReminders(Screen currentScreen) {
        boolean supportedScreen;
        switch (currentScreen) {
            case FOR_YOU:
            case MEDITATIONS:
            case SOUNDS:
            case SOUNDS_LIST:
            case TIPS_LIST:
                supportedScreen = true;
                break;
            default:
                supportedScreen = false;
                break;
        }

        if (supportedScreen) {
            ReminderManager manager = this.reminderHelper;
            UsageStat remindersUsageStat = manager.repository.user().config().getRemindersUsageStat();
            boolean recordReminderShown;
            // A show interval of Long.MIN_VALUE rules the prompt out here; the rate check has no
            // such case.
            if (remindersUsageStat != null && remindersUsageStat.getShowInterval() != Long.MIN_VALUE) {
                boolean intervalPassed;
                if (remindersUsageStat.getShownTime() != Long.MIN_VALUE) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long shownTime = remindersUsageStat.getShownTime();
                    intervalPassed = currentTimeMillis >= remindersUsageStat.getShowInterval() + shownTime;
                } else {
                    intervalPassed = true;
                }

                if (intervalPassed) {
                    SubscriptionStatus status = manager.repository.subscription().subscriptionStatus();
                    boolean hasSubscription = (status != null ? status.getCurrentSubscription() : null) != null;
                    UsagePointsValues usagePoints = manager.repository.config().usagePointsValues(UsagePointsType.REMINDERS);

                    if (usagePoints != null && usagePoints.getEnabled()) {
                        int threshold;
                        if (hasSubscription) {
                            threshold = usagePoints.getThresholdPremium();
                        } else {
                            threshold = usagePoints.getThresholdFree();
                        }

                        recordReminderShown =
                                remindersUsageStat.getPoints() >= remindersUsageStat.getPointsHandled() + threshold;
                    } else {
                        recordReminderShown = false;
                    }
                } else {
                    recordReminderShown = false;
                }
            } else {
                recordReminderShown = false;
            }

            // The stat updated here comes from reminderUsageStat(), not the config copy checked
            // above; if it is null the update is skipped but the prompt still shows.
            if (recordReminderShown) {
                ReminderManager reminderManager = this.reminderHelper;
                UsageStat stat = reminderManager.repository.user().reminderUsageStat();
                if (stat != null) {
                    reminderManager.repository.user().changeObject(stat, new UsageStatPointsUpdater(reminderManager, stat));
                }
                view.showReminderPrompt();
                EventLogger logger = LoggerHolder.primaryLogger;
                logger.logEvent("SH_SET_REMINDER", new Pair[0]);
                return true;
            }
        }

        return false;
    }

    /**
     * Logs RATE, updates the rate interval through the tracker with false, then shows the rating
     * prompt.
     */
    public void onRateTheApp() {
        EventLogger logger = LoggerHolder.primaryLogger;
        logger.logEvent("RATE", new Pair[0]);
        this.rateTheAppHelper.updateRateTheAppInterval(false);
        this.view.showRatePrompt();
    }

    /**
     * The observer is removed before the repository the helpers share is closed.
     */
    public void onDestroy() {
        AdEventBus.removeObserver(this.sessionObserver);
        this.repository.close();
    }


    /**
     * Shows the "app_start" placement list with no pending or subscription check.
     */
    public final void showAppStart() {
        this.view.showPlacements(new String[]{"app_start"});
    }
}
