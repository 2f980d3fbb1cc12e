package app.settings;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.account.AccountValidator;
import app.account.ContentManager;
import app.account.UserController;
import app.analytics.EventLogger;
import app.analytics.EventTracker;
import app.analytics.LoggerHolder;
import app.ui.common.Flag;
import app.ui.common.Provider;
import app.ui.common.Token;
import app.core.context.AppContextHolder;
import app.dialog.AlertProperty;
import app.dialog.AlertPropertyMaker;
import app.fit.FitManager;
import app.ui.AlertView;
import app.ui.LanguageList;
import app.ui.LanguageSource;
import ads.interstitial.PlacementListener;

import com.ralvenix.puremind.android.dal.ProfileInfo;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.UserConfig;

import java.util.Date;

/**
 * Presenter for the settings screen. It builds the list state from the profile, user config and
 * subscription.
 */
@SuppressLint("CheckResult")
public final class SettingsPresenter extends SettingsPresenter2 {

    public static final d.e.f_2[] delegatedProperties;
    public final Token contextProvider;
    public final d.d_2 authInteractor;
    public final Flag networkStateProvider; // ConnectivityStatus
    public final LanguageSource localizationConfig; // LanguageList
    public final Repository repository;

    public final AccountValidator profileInteractor;
    public final UserController googleFitInteractor;

    public final d.d_2 remindersInteractor;

    public final d.d_2 configInteractor; // ContentManager
    public final AlertPropertyMaker settingsAdapter;

    static {
        // Property entries are in fixed order: auth, reminders, config.
        d.e.f_2[] properties = new d.e.f_2[3];
        d.c.b.o authProperty = new d.c.b.o(d.c.b.s.a(SettingsPresenter.class), "authInteractor",
                "getAuthInteractor()Lcom/ralvenix/puremind/android/interactors/AuthInteractor;");
        d.c.b.s.a.a(authProperty);
        properties[0] = authProperty;
        d.c.b.o remindersProperty = new d.c.b.o(d.c.b.s.a(SettingsPresenter.class), "remindersInteractor",
                "getRemindersInteractor()Lcom/ralvenix/puremind/android/interactors/RemindersInteractor;");
        d.c.b.s.a.a(remindersProperty);
        properties[1] = remindersProperty;
        d.c.b.o configProperty = new d.c.b.o(d.c.b.s.a(SettingsPresenter.class), "configInteractor",
                "getConfigInteractor()Lcom/ralvenix/puremind/android/interactors/ConfigInteractor;");
        d.c.b.s.a.a(configProperty);
        properties[2] = configProperty;
        delegatedProperties = properties;
    }

    public SettingsPresenter(Token contextProvider, Flag networkStateProvider, LanguageSource localizationConfig, Provider resourcesProvider, Repository repository) {
        super(repository);
        // Every argument is checked before any field is set. The first null throws and names that
        // argument.
        if (contextProvider == null) {
            d.c.b.j.a("contextProvider");
            throw null;
        } else if (networkStateProvider == null) {
            d.c.b.j.a("networkStateProvider");
            throw null;
        } else if (localizationConfig == null) {
            d.c.b.j.a("localizationConfig");
            throw null;
        } else if (resourcesProvider == null) {
            d.c.b.j.a("resourcesProvider");
            throw null;
        } else if (repository != null) {
            this.contextProvider = contextProvider;
            this.networkStateProvider = networkStateProvider;
            this.localizationConfig = localizationConfig;
            this.repository = repository;
            // Both interactors share this presenter's repository.
            this.profileInteractor = new AccountValidator(this.repository);
            this.googleFitInteractor = new UserController(this.repository);
            // Each factory captures this presenter, so its build can read the presenter's fields.
            this.authInteractor = b.f.a.c.e.d.a.b_2.a(new ReminderFactory(this));
            this.remindersInteractor = b.f.a.c.e.d.a.b_2.a(new FitSettingsHelperFactory(this));
            this.configInteractor = b.f.a.c.e.d.a.b_2.a(new SubscriptionFactory(this));
            // Alerts are built from the resources provider, so the provider must outlive the
            // presenter.
            this.settingsAdapter = new AlertPropertyMaker(resourcesProvider);
        } else {
            d.c.b.j.a("repository");
            throw null;
        }
    }

    public static final Token getContextProvider(SettingsPresenter settingsPresenter) {
        return settingsPresenter.contextProvider;
    }

    public static final LanguageSource getLocalizationConfig(SettingsPresenter settingsPresenter) {
        return settingsPresenter.localizationConfig;
    }

    public static final Flag getNetworkStateProvider(SettingsPresenter settingsPresenter) {
        return settingsPresenter.networkStateProvider;
    }

    public static final AccountValidator getProfileInteractor(SettingsPresenter settingsPresenter) {
        return settingsPresenter.profileInteractor;
    }

    public static final Repository getRepository(SettingsPresenter settingsPresenter) {
        return settingsPresenter.repository;
    }

    public static final UserController getGoogleFitInteractor(SettingsPresenter settingsPresenter) {
        return settingsPresenter.googleFitInteractor;
    }

    public static final void showSettingsListOf(SettingsPresenter settingsPresenter) {
        settingsPresenter.showSettingsList();
    }

    public static final SettingsScreen getViewOrNull(SettingsPresenter settingsPresenter) {
        return settingsPresenter.getView();
    }

    @Override
    public void onCleared() {
        // The settings placement is shown whenever this is called.
        openSettings();
    }

    @Override
    public void setNotificationsEnabled(boolean z) {
        // The event is logged only when enabling. A missing logger throws even though the flag has
        // not been written yet.
        if (z) {
            EventLogger eventLogger = LoggerHolder.primaryLogger;
            if (eventLogger != null) {
                eventLogger.logEvent("GOOGLE_FIT", new d.h_2[0]);
            } else {
                d.c.b.j.b("simplified");
                throw null;
            }
        }
        // The flag write happens in both directions. On completion the list is rebuilt; errors are
        // dropped.
        this.googleFitInteractor.setGoogleFitConnected(z).a(new ReloadSettingsAction1(this), SilentErrorConsumer3.INSTANCE);
    }

    @Override
    public void onDataChanged() {
        // The list is rebuilt before the placement is shown.
        resume();
        openSettings();
    }

    @Override
    public void refresh() {
        EventTracker eventTracker = EventTracker.instance;
        EventLogger eventLogger = LoggerHolder.primaryLogger;
        if (eventLogger != null) {
            // The share event is tracked before any view check, so it is recorded even without a
            // view.
            EventTracker.track$default(eventTracker, eventLogger, "SHARE", "settings", null, null, 24);
            SettingsScreen view = getView();
            if (view != null) {
                String url = ((ContentManager) this.configInteractor.getValue()).getAppLink2();
                Fragment fragment = (SettingsFragment) view;
                // A null link throws. A missing activity skips opening it without error.
                if (url != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        b.f.a.c.e.d.a.b_2.a(activity, url);
                        return;
                    }
                    return;
                }
                d.c.b.j.a("url");
                throw null;
            }
            return;
        }
        d.c.b.j.b("simplified");
        throw null;
    }

    @Override
    public void start() {
        // A missing logger throws, so the logger must be set before the screen starts.
        EventLogger eventLogger = LoggerHolder.primaryLogger;
        if (eventLogger != null) {
            eventLogger.logEvent("SH_SETTINGS", new d.h_2[0]);
        } else {
            d.c.b.j.b("simplified");
            throw null;
        }
    }

    @Override
    public void resume() {
        AccountValidator accountValidator = this.profileInteractor;
        // The profile is dereferenced directly below, so a null profile throws.
        ProfileInfo profile = accountValidator.repository.account().profileInfo();
        UserController userController = this.googleFitInteractor;
        UserConfig config = userController.getConfig();
        app.chronicle.I<String> emails = profile.getEmails();
        // Without emails the email stays null.
        String email = emails != null ? d.a.c_2.a(emails) : null;
        String name = profile.getName();
        int gender = profile.getGender();
        Date birthday = profile.getBirthday();
        String language = config != null ? config.getLanguage() : null;
        String[] languages = ((LanguageList) this.localizationConfig).getLanguageCodes();
        String[] languageNames = ((LanguageList) this.localizationConfig).getLanguageNames();
        int indexOf = b.f.a.c.e.d.a.b_2.b(languages, language);
        // The name is null when the code is not found or its index is beyond the names array.
        String languageName = indexOf >= 0 && indexOf < languageNames.length ? languageNames[indexOf] : null;
        // Shown as connected only if the stored flag is set and the permissions are currently
        // held.
        boolean googleFitConnected = config.getConnectedToGoogleFit() && FitManager.instance.hasPermissions(((AppContextHolder) this.contextProvider).getContext());
        // The first argument is always true here.
        SettingsState state = new SettingsState(true, email, name, gender, birthday != null ? Long.valueOf(birthday.getTime()) : null, languageName,
                this.dataRepository.subscriptionInfo().hasSubscription(), config.getRemindersEnabled(), googleFitConnected);
        SettingsScreen view = getView();
        if (view != null) {
            SettingsFragment fragment = (SettingsFragment) view;
            SettingsAdapter settingsAdapter2 = fragment.settingsAdapter;
            // The items are replaced wholesale, then the whole adapter is refreshed.
            settingsAdapter2.items.clear();
            settingsAdapter2.items.addAll(new SettingsItems(settingsAdapter2, state));
            fragment.settingsAdapter.notifyDataSetChanged();
        }
    }

    public final void openSettings() {
        // The placement is shown only while the settings are not already open, and only with a
        // view attached.
        if (!isSettingsOpened()) {
            PlacementListener placementListener = (SettingsScreen) getView();
            if (placementListener != null) {
                placementListener.showPlacements(new String[]{"settings"});
            }
        }
    }

    public final void showSettingsList() {
        // Despite the name, this shows the default error alert and does not touch the list.
        SettingsScreen view = getView();
        if (view != null) {
            AlertProperty alertProperty = AlertPropertyMaker.makeDefaultError$default(this.settingsAdapter, false, 1);
            ((AlertView) view).showAlert(alertProperty);
        }
    }
}
