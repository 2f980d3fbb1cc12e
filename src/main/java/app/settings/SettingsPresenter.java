/*
 * Turns the stored profile, user config and subscription into the settings list, and hosts the
 * actions that the list triggers. The central step is resume: it reads the repository, builds a
 * SettingsState and replaces the adapter's items. Each Action class in this package calls it again
 * once its work finishes. The consumer, mapper and factory classes hold this presenter and read
 * its fields through the static accessors. Three interactors are lazy and are built on first
 * getValue; the rest come from constructor arguments.
 */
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
import app.ui.BaseFragment;
import app.ui.LanguageList;
import app.ui.LanguageSource;
import ads.interstitial.PlacementListener;

import com.ralvenix.puremind.android.dal.ProfileInfo;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.UserConfig;

import java.util.Date;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import io.realm.RealmList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import java.util.List;
import app.extensions.Extensions;
import app.ui.SubscriptionHolder;
import org.jetbrains.annotations.NotNull;

/**
 * Presenter for the settings screen. It builds the list state from the profile, user config and
 * subscription.
 * <p>The fragment drives start, resume and
 * setNotificationsEnabled from its lifecycle callbacks.
 */
@SuppressLint("CheckResult")
public final class SettingsPresenter extends SubscriptionHolder<SettingsScreen> {

    /**
     * Kotlin property references for the three lazy-backed properties, in the order
     * authInteractor, remindersInteractor, configInteractor; the static initializer fills them
     * once.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Cast to AppContextHolder wherever a Context is needed, so the Token passed in must be one.
     */
    public final Token contextProvider;
    /**
     * Built on first getValue by ReminderFactory.
     */
    public final Lazy authInteractor;
    /**
     * The cast in GoogleFitSettingConsumer throws ClassCastException unless this is that type.
     */
    public final Flag networkStateProvider; // ConnectivityStatus
    /**
     * Must be a LanguageList, because resume and LanguageSettingConsumer cast it to read its
     * parallel code and name arrays.
     */
    public final LanguageSource localizationConfig; // LanguageList
    public final Repository repository;

    /**
     * resume reaches its repository field directly to load the profile; ProfileLookupMapper calls
     * its setName.
     */
    public final AccountValidator profileInteractor;
    /**
     * resume reads getConfig from it, and its setGoogleFitConnected performs the writes from
     * setNotificationsEnabled and GoogleFitSettingConsumer.
     */
    public final UserController googleFitInteractor;

    /**
     * Built on first getValue by FitSettingsHelperFactory, which yields a ReminderManager.
     */
    public final Lazy remindersInteractor;

    /**
     * Built on first getValue by SubscriptionFactory; refresh casts the value to read the app
     * link.
     */
    public final Lazy configInteractor; // ContentManager
    /**
     * Builds the default error alert that showSettingsList displays; made from resourcesProvider.
     */
    public final AlertPropertyMaker settingsAdapter;

    static {
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl authProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsPresenter.class), "authInteractor",
                "getAuthInteractor()Lcom/ralvenix/puremind/android/interactors/AuthInteractor;");
        Reflection.property1(authProperty);
        properties[0] = authProperty;
        PropertyReference1Impl remindersProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsPresenter.class), "remindersInteractor",
                "getRemindersInteractor()Lcom/ralvenix/puremind/android/interactors/RemindersInteractor;");
        Reflection.property1(remindersProperty);
        properties[1] = remindersProperty;
        PropertyReference1Impl configProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsPresenter.class), "configInteractor",
                "getConfigInteractor()Lcom/ralvenix/puremind/android/interactors/ConfigInteractor;");
        Reflection.property1(configProperty);
        properties[2] = configProperty;
        delegatedProperties = properties;
    }

    /**
     * Arguments are checked in declaration order, and the first null one throws. Java requires
     * super(repository) to come first, so the superclass receives repository before its check. The
     * lazies only capture factories here; nothing they produce is built until first use.
     */
    public SettingsPresenter(Token contextProvider, Flag networkStateProvider, LanguageSource localizationConfig, Provider resourcesProvider, Repository repository) {
        super(repository);
        if (contextProvider == null) {
            Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
            throw null;
        } else if (networkStateProvider == null) {
            Intrinsics.checkParameterIsNotNull(networkStateProvider, "networkStateProvider");
            throw null;
        } else if (localizationConfig == null) {
            Intrinsics.checkParameterIsNotNull(localizationConfig, "localizationConfig");
            throw null;
        } else if (resourcesProvider == null) {
            Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
            throw null;
        } else if (repository != null) {
            this.contextProvider = contextProvider;
            this.networkStateProvider = networkStateProvider;
            this.localizationConfig = localizationConfig;
            this.repository = repository;
            this.profileInteractor = new AccountValidator(this.repository);
            this.googleFitInteractor = new UserController(this.repository);
            this.authInteractor = LazyKt.lazy(new ReminderFactory(this));
            this.remindersInteractor = LazyKt.lazy(new FitSettingsHelperFactory(this));
            this.configInteractor = LazyKt.lazy(new SubscriptionFactory(this));
            this.settingsAdapter = new AlertPropertyMaker(resourcesProvider);
        } else {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            throw null;
        }
    }

    /**
     * Read by FitSettingsHelperFactory and GoogleFitDisconnectAction to build a ReminderManager or
     * get a Context.
     */
    public static final Token getContextProvider(SettingsPresenter settingsPresenter) {
        return settingsPresenter.contextProvider;
    }

    /**
     * Read by LanguageSettingConsumer to get the code and name arrays.
     */
    public static final LanguageSource getLocalizationConfig(SettingsPresenter settingsPresenter) {
        return settingsPresenter.localizationConfig;
    }

    /**
     * Read by GoogleFitSettingConsumer to choose between a permission request and the error alert.
     */
    public static final Flag getNetworkStateProvider(SettingsPresenter settingsPresenter) {
        return settingsPresenter.networkStateProvider;
    }

    /**
     * Used by ProfileLookupMapper to save an entered name.
     */
    public static final AccountValidator getProfileInteractor(SettingsPresenter settingsPresenter) {
        return settingsPresenter.profileInteractor;
    }

    /**
     * Used by FitSettingsHelperFactory to build the ReminderManager.
     */
    public static final Repository getRepository(SettingsPresenter settingsPresenter) {
        return settingsPresenter.repository;
    }

    /**
     * Used by GoogleFitSettingConsumer to clear the stored connection flag.
     */
    public static final UserController getGoogleFitInteractor(SettingsPresenter settingsPresenter) {
        return settingsPresenter.googleFitInteractor;
    }

    /**
     * Lets GoogleFitSettingConsumer show the default error alert while offline.
     */
    public static final void showSettingsListOf(SettingsPresenter settingsPresenter) {
        settingsPresenter.showSettingsList();
    }

    /**
     * Returns the attached view or null; each of the four consumers that call it checks for null
     * before casting to SettingsFragment.
     */
    public static final SettingsScreen getViewOrNull(SettingsPresenter settingsPresenter) {
        return settingsPresenter.getView();
    }

    /**
     * Overrides the SubscriptionHolder hook; its only work is the placement check in openSettings.
     */
    @Override
    public void onCleared() {
        openSettings();
    }

    /**
     * Stores z as the fit-connected flag, then reloads the list on success through
     * ReloadSettingsAction1. Failures are dropped by SilentErrorConsumer3, and the list stays as
     * it was. Only z = true logs GOOGLE_FIT, and a missing primaryLogger then throws before
     * anything is stored.
     */
    public void setNotificationsEnabled(boolean z) {
        if (z) {
            EventLogger eventLogger = LoggerHolder.primaryLogger;
            if (eventLogger != null) {
                eventLogger.logEvent("GOOGLE_FIT", new Pair[0]);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("simplified");
                throw null;
            }
        }
        this.googleFitInteractor.setGoogleFitConnected(z).subscribe(new ReloadSettingsAction1(this), SilentErrorConsumer3.INSTANCE);
    }

    /**
     * Reloads the list first, then repeats the placement check of openSettings.
     */
    @Override
    public void onDataChanged() {
        resume();
        openSettings();
    }

    /**
     * Tracks a SHARE event, then shares the app link through the fragment's activity; the first
     * call forces the configInteractor lazy. A missing logger throws before any view work. With no
     * view or no activity it returns quietly. A null link throws through the parameter check.
     */
    public void refresh() {
        EventTracker eventTracker = EventTracker.INSTANCE;
        EventLogger eventLogger = LoggerHolder.primaryLogger;
        if (eventLogger != null) {
            eventTracker.track(eventLogger, "SHARE", "settings", null, null);
            SettingsScreen view = getView();
            if (view != null) {
                String url = ((ContentManager) this.configInteractor.getValue()).getAppLink();
                Fragment fragment = (SettingsFragment) view;
                if (url != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Extensions.shareUrl(activity, url);
                        return;
                    }
                    return;
                }
                Intrinsics.checkParameterIsNotNull(url, "url");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("simplified");
        throw null;
    }

    /**
     * Throws if primaryLogger was never set, so the logger must exist before the screen starts.
     */
    public void start() {
        EventLogger eventLogger = LoggerHolder.primaryLogger;
        if (eventLogger != null) {
            eventLogger.logEvent("SH_SETTINGS", new Pair[0]);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("simplified");
            throw null;
        }
    }

    /**
     * Builds the whole state from storage on every call and rebuilds the adapter even if nothing
     * changed; with no view attached, the state is built and dropped.
     */
    public void resume() {
        AccountValidator accountValidator = this.profileInteractor;
        ProfileInfo profile = accountValidator.repository.account().profileInfo();
        UserController userController = this.googleFitInteractor;
        UserConfig config = userController.getConfig();
        RealmList<String> emails = profile.getEmails();
        // Only the first stored email is shown; a null or empty list gives null.
        String email = emails != null ? CollectionsKt.firstOrNull((List<String>) emails) : null;
        String name = profile.getName();
        int gender = profile.getGender();
        Date birthday = profile.getBirthday();
        String language = config != null ? config.getLanguage() : null;
        String[] languages = ((LanguageList) this.localizationConfig).getLanguageCodes();
        String[] languageNames = ((LanguageList) this.localizationConfig).getLanguageNames();
        int indexOf = ArraysKt.indexOf(languages, language);
        // The index found among the codes picks the name. A missing code (-1) or an index past the
        // names array gives null. For example, codes {en, de}, names {English} and language de
        // give index 1, which is not below length 1, so the name is null.
        String languageName = indexOf >= 0 && indexOf < languageNames.length ? languageNames[indexOf] : null;
        // Shows as connected only when the stored flag is set and FitManager still reports the
        // permissions; a revoked grant shows as disconnected even with the flag on.
        boolean googleFitConnected = config.getConnectedToGoogleFit() && FitManager.instance.hasPermissions(((AppContextHolder) this.contextProvider).getContext());
        SettingsState state = new SettingsState(true, email, name, gender, birthday != null ? Long.valueOf(birthday.getTime()) : null, languageName,
                this.subscriptionSource.getSubscriptionStatus().hasSubscription(), config.getRemindersEnabled(), googleFitConnected);
        SettingsScreen view = getView();
        if (view != null) {
            SettingsFragment fragment = (SettingsFragment) view;
            SettingsAdapter settingsAdapter2 = fragment.settingsAdapter;
            // Items are cleared and refilled in place; without notifyDataSetChanged afterwards,
            // the RecyclerView keeps drawing the old rows.
            settingsAdapter2.items.clear();
            settingsAdapter2.items.addAll(new SettingsItems(settingsAdapter2, state));
            fragment.settingsAdapter.notifyDataSetChanged();
        }
    }

    public final void openSettings() {
        // The placement is shown only without a subscription, and only with a view attached.
        if (!hasSubscription()) {
            PlacementListener placementListener = (SettingsScreen) getView();
            if (placementListener != null) {
                placementListener.showPlacements(new String[]{"settings"});
            }
        }
    }

    /**
     * Shows the default error alert built by settingsAdapter, and does nothing with no view
     * attached.
     */
    public final void showSettingsList() {
        SettingsScreen view = getView();
        if (view != null) {
            AlertProperty alertProperty = AlertPropertyMaker.makeDefaultError$default(this.settingsAdapter, false, 1);
            ((BaseFragment) view).showProperty(alertProperty);
        }
    }
}
