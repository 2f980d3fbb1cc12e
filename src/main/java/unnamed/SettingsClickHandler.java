/*
 * Routes the clicks of the settings screen: the switch on p picks one of fifteen actions on the
 * SettingsFragment held in value, mostly through its SettingsPresenter. Some actions open other
 * screens, and cases 2, 3, 4, 9 and 10 first check connectivity, calling showSettingsList instead
 * when offline. Others subscribe to presenter streams, passing results to a per-setting consumer
 * with NoOpErrorConsumer as the error callback. The rest change state directly: logout, refresh,
 * reminders and the tutorial. Any p outside 0 to 14 throws a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.account.AuthService;
import app.account.RateTheAppTracker;
import app.account.ReminderManager;
import app.account.RemindersDisabler;
import app.account.UserController;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.network.ConnectivityStatus;
import app.settings.BirthdaySettingConsumer;
import app.settings.GenderSettingConsumer;
import app.settings.GoogleFitSettingConsumer;
import app.settings.LanguageSettingConsumer;
import app.settings.LogoutAction;
import app.settings.NoOpErrorConsumer;
import app.settings.SettingsFragment;
import app.settings.SettingsPresenter;
import app.settings.SettingsScreen;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.browser.LicensesActivity;
import com.ralvenix.puremind.android.screens.browser.PrivacyPolicyActivity;
import com.ralvenix.puremind.android.screens.browser.TermsAndConditionsActivity;
import com.ralvenix.puremind.android.screens.datamanagment.DataManagementActivity;
import com.ralvenix.puremind.android.screens.moreapps.MoreAppsActivity;
import com.ralvenix.puremind.android.screens.support.HelpCenterActivity;

public final class SettingsClickHandler implements View.OnClickListener {
    public final int p;
    public final Object value;

    public SettingsClickHandler(int i, Object obj) {
        this.p = i;
        this.value = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.p) {
            case 0: {
                // The AuthService comes from the lazy authInteractor. LogoutAction, built with the
                // presenter, receives the logout result, and any error goes to NoOpErrorConsumer.
                SettingsPresenter presenter = (SettingsPresenter) SettingsFragment.presenterOf((SettingsFragment) this.value);
                ((AuthService) presenter.authInteractor.getValue()).logout().subscribe(new LogoutAction(presenter), NoOpErrorConsumer.INSTANCE);
                return;
            }
            case 1: {
                // More apps, and data management in case 5, open with no connectivity check,
                // unlike cases 2, 3, 4 and 10.
                SettingsScreen screen = ((SettingsPresenter) SettingsFragment.presenterOf((SettingsFragment) this.value)).getView();
                if (screen != null) {
                    app.extensions.Extensions.startActivity((SettingsFragment) screen, MoreAppsActivity.class, false);
                    return;
                }
                return;
            }
            case 2: {
                SettingsPresenter presenter = (SettingsPresenter) SettingsFragment.presenterOf((SettingsFragment) this.value);
                // Offline, the screen is not opened and the presenter shows the settings list
                // again. Online, a null view makes the click a no-op.
                if (((ConnectivityStatus) presenter.networkStateProvider).isConnected()) {
                    SettingsScreen screen = presenter.getView();
                    if (screen != null) {
                        app.extensions.Extensions.startActivity((SettingsFragment) screen, LicensesActivity.class, false);
                        return;
                    }
                    return;
                }
                presenter.showSettingsList();
                return;
            }
            case 3: {
                SettingsPresenter presenter = (SettingsPresenter) SettingsFragment.presenterOf((SettingsFragment) this.value);
                // Same pattern as case 2, but it opens the privacy policy screen.
                if (((ConnectivityStatus) presenter.networkStateProvider).isConnected()) {
                    SettingsScreen screen = presenter.getView();
                    if (screen != null) {
                        app.extensions.Extensions.startActivity((SettingsFragment) screen, PrivacyPolicyActivity.class, false);
                        return;
                    }
                    return;
                }
                presenter.showSettingsList();
                return;
            }
            case 4: {
                SettingsPresenter presenter = (SettingsPresenter) SettingsFragment.presenterOf((SettingsFragment) this.value);
                // Same pattern again, this time for the terms and conditions screen.
                if (((ConnectivityStatus) presenter.networkStateProvider).isConnected()) {
                    SettingsScreen screen = presenter.getView();
                    if (screen != null) {
                        app.extensions.Extensions.startActivity((SettingsFragment) screen, TermsAndConditionsActivity.class, false);
                        return;
                    }
                    return;
                }
                presenter.showSettingsList();
                return;
            }
            case 5: {
                SettingsScreen screen = ((SettingsPresenter) SettingsFragment.presenterOf((SettingsFragment) this.value)).getView();
                if (screen != null) {
                    app.extensions.Extensions.startActivity((SettingsFragment) screen, DataManagementActivity.class, false);
                    return;
                }
                return;
            }
            case 6: {
                SettingsPresenter presenter = (SettingsPresenter) SettingsFragment.presenterOf((SettingsFragment) this.value);
                // The config emitted by googleFitInteractor.observeConfig goes to a
                // LanguageSettingConsumer built with the presenter; case 13 subscribes to the same
                // stream with a different consumer.
                presenter.googleFitInteractor.observeConfig().subscribe(new LanguageSettingConsumer(presenter), NoOpErrorConsumer.INSTANCE);
                return;
            }
            case 7: {
                SettingsPresenter presenter = (SettingsPresenter) SettingsFragment.presenterOf((SettingsFragment) this.value);
                // Cases 7 and 8 both start from the same getProfileInfo request and differ only in
                // the consumer that receives the profile.
                presenter.profileInteractor.getProfileInfo().subscribe(new GenderSettingConsumer(presenter), NoOpErrorConsumer.INSTANCE);
                return;
            }
            case 8: {
                SettingsPresenter presenter = (SettingsPresenter) SettingsFragment.presenterOf((SettingsFragment) this.value);
                presenter.profileInteractor.getProfileInfo().subscribe(new BirthdaySettingConsumer(presenter), NoOpErrorConsumer.INSTANCE);
                return;
            }
            case 9: {
                SettingsPresenter presenter = (SettingsPresenter) SettingsFragment.presenterOf((SettingsFragment) this.value);
                if (((ConnectivityStatus) presenter.networkStateProvider).isConnected()) {
                    // The tracker records that the prompt was shown and updates its interval
                    // before the store page is tried, so this bookkeeping also happens when no
                    // view, activity or store app is available.
                    RateTheAppTracker tracker = new RateTheAppTracker(presenter.repository, presenter.networkStateProvider);
                    tracker.recordRateTheAppShown();
                    tracker.updateRateTheAppInterval(false);
                    SettingsScreen screen = presenter.getView();
                    if (screen != null) {
                        Fragment fragment = (SettingsFragment) screen;
                        // A fragment with no activity returns null here, and the click then ends
                        // silently after the tracker has already been updated.
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "it");
                            try {
                                // The market URI carries this app's package name. If no installed
                                // activity can handle it, the ActivityNotFoundException is caught
                                // and a short toast shows rta_market_open_error instead.
                                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
                                return;
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(activity, R.string.rta_market_open_error, 0).show();
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    presenter.showSettingsList();
                    return;
                }
            }
            case 10: {
                SettingsPresenter presenter = (SettingsPresenter) SettingsFragment.presenterOf((SettingsFragment) this.value);
                if (((ConnectivityStatus) presenter.networkStateProvider).isConnected()) {
                    SettingsScreen screen = presenter.getView();
                    if (screen != null) {
                        app.extensions.Extensions.startActivity((SettingsFragment) screen, HelpCenterActivity.class, false);
                        return;
                    }
                    return;
                }
                presenter.showSettingsList();
                return;
            }
            case 11:
                // Refresh goes straight to the presenter returned by presenterOf, with no cast,
                // check or view lookup.
                SettingsFragment.presenterOf((SettingsFragment) this.value).refresh();
                return;
            case 12: {
                SettingsPresenter presenter = (SettingsPresenter) SettingsFragment.presenterOf((SettingsFragment) this.value);
                ReminderManager reminderManager = (ReminderManager) presenter.remindersInteractor.getValue();
                // Toggles reminders; true when they were off and have just been turned on
                boolean remindersWerePreviouslyDisabled = true;
                // The current enabled flag decides the branch. When reminders are on, the config
                // is changed through RemindersDisabler, every stored reminder is cancelled and
                // onRemindersDisabled is notified. When they are off, enableReminders does all of
                // the enabling.
                if (reminderManager.repository.user().config().getRemindersEnabled()) {
                    reminderManager.repository.user().changeUserConfig(RemindersDisabler.INSTANCE);
                    reminderManager.getRemindersScheduler().cancelReminders(reminderManager.repository.user().allReminders());
                    reminderManager.onRemindersDisabled();
                    remindersWerePreviouslyDisabled = false;
                } else {
                    reminderManager.enableReminders();
                }
                // Only enabling awards ENABLED_REMINDERS usage points and logs a "REMINDER" event
                // with no parameters; disabling skips both.
                if (remindersWerePreviouslyDisabled) {
                    presenter.googleFitInteractor.applyUsagePoints(UserController.UsageType.ENABLED_REMINDERS);
                    EventLogger eventLogger = LoggerHolder.simplified;
                    if (eventLogger != null) {
                        eventLogger.logEvent("REMINDER", new kotlin.Pair[0]);
                    } else {
                        // If LoggerHolder.simplified was never set, Kotlin's
                        // uninitialized-property exception is thrown and presenter.resume below is
                        // not reached, although the reminders have already been enabled.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("simplified");
                        throw null;
                    }
                }
                // resume runs after both branches, once the reminder state and any logging are
                // done.
                presenter.resume();
                return;
            }
            case 13: {
                SettingsPresenter presenter = (SettingsPresenter) SettingsFragment.presenterOf((SettingsFragment) this.value);
                // Same observeConfig stream as case 6, this time received by
                // GoogleFitSettingConsumer.
                presenter.googleFitInteractor.observeConfig().subscribe(new GoogleFitSettingConsumer(presenter), NoOpErrorConsumer.INSTANCE);
                return;
            }
            case 14:
                // The tutorial is shown through a static helper on the fragment, with no presenter
                // involved.
                SettingsFragment.showTutorialOf((SettingsFragment) this.value);
                return;
            default:
                // Any p outside 0 to 14 throws a NullPointerException through throw null.
                throw null;
        }
    }
}
