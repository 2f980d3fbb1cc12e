/*
 * Holds the managers built over one repository and one context provider. The constructor wraps
 * each provider in a Lazy, so each manager is built on the first getValue and then reused by this
 * locator. Several alias fields share the same Lazy object, so two names give one instance.
 * findFirstMissingStep asks the chronicle manager for the start times of the steps.
 * refreshReminders clears expired reminders and schedules them all again only when the user config
 * has reminders on.
 */
package app.alarm;

import app.account.ChronicleManager;
import app.account.ReminderManager;
import app.account.SubscriptionManager;
import app.ui.common.Token;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.content.Program;
import com.ralvenix.puremind.android.dal.content.ProgramStep;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;

public final class ServiceLocator {
    /**
     * Eight property references in a fixed order: 0 reminders, 1 config, 2 chronicle, 3 models, 4
     * user config, 5 billing, 6 theme, 7 notification manager. The getters read them by these
     * positions, so changing the order means changing those indexes too.
     */
    public static final KProperty[] delegates;
    public final Lazy billingInteractor;
    /**
     * Set before the constructor body runs; ServiceLocatorTagProvider only stores the reference, so
     * nothing is read at that point.
     */
    public final Function0<String> tagProvider = new ServiceLocatorTagProvider(this);
    public final Lazy configInteractor;
    public final Lazy contentChronicleInteractor;
    public final Lazy contentModelsInteractor;
    public final Lazy remindersInteractor;
    public final Lazy remindersNotificationManager;
    public final Lazy themeInteractor;
    public final Lazy userConfigInteractor;
    // The interactors above under the names the reminder receivers read them by.
    public final Lazy contentManager;
    public final Lazy themeResolver;
    public final Lazy contentModelMapper;
    public final Lazy reminderNotificationCanceller;

    static {
        // Each reference names a property and its getter signature and is registered through
        // Reflection.property1 before it is stored at its index.
        KProperty[] kPropertyArr = new KProperty[8];
        PropertyReference1Impl remindersReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "remindersInteractor",
                "getRemindersInteractor()Lcom/ralvenix/puremind/android/interactors/RemindersInteractor;");
        Reflection.property1(remindersReference);
        kPropertyArr[0] = remindersReference;
        PropertyReference1Impl configReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "configInteractor",
                "getConfigInteractor()Lcom/ralvenix/puremind/android/interactors/ConfigInteractor;");
        Reflection.property1(configReference);
        kPropertyArr[1] = configReference;
        PropertyReference1Impl chronicleReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "contentChronicleInteractor",
                "getContentChronicleInteractor()Lcom/ralvenix/puremind/android/interactors/ContentChronicleInteractor;");
        Reflection.property1(chronicleReference);
        kPropertyArr[2] = chronicleReference;
        PropertyReference1Impl modelsReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "contentModelsInteractor",
                "getContentModelsInteractor()Lcom/ralvenix/puremind/android/interactors/ContentModelsInteractor;");
        Reflection.property1(modelsReference);
        kPropertyArr[3] = modelsReference;
        PropertyReference1Impl userConfigReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "userConfigInteractor",
                "getUserConfigInteractor()Lcom/ralvenix/puremind/android/interactors/UserConfigInteractor;");
        Reflection.property1(userConfigReference);
        kPropertyArr[4] = userConfigReference;
        PropertyReference1Impl billingReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "billingInteractor",
                "getBillingInteractor()Lcom/ralvenix/puremind/android/interactors/BillingInteractor;");
        Reflection.property1(billingReference);
        kPropertyArr[5] = billingReference;
        PropertyReference1Impl themeReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "themeInteractor",
                "getThemeInteractor()Lcom/ralvenix/puremind/android/interactors/ThemeInteractor;");
        Reflection.property1(themeReference);
        kPropertyArr[6] = themeReference;
        PropertyReference1Impl notificationManagerReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServiceLocator.class), "remindersNotificationManager",
                "getRemindersNotificationManager()Lcom/ralvenix/puremind/android/reminders/RemindersNotificationManager;");
        Reflection.property1(notificationManagerReference);
        kPropertyArr[7] = notificationManagerReference;
        delegates = kPropertyArr;
    }

    /**
     * The repository is checked first, then the context provider; a null in either makes
     * Intrinsics throw. No manager is built here, only its Lazy holder.
     */
    public ServiceLocator(Repository repository, Token contextProvider) {
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
            throw null;
        } else if (contextProvider != null) {
            // Only the reminders manager and the notification canceller take the context provider;
            // the others need just the repository.
            this.remindersInteractor = kotlin.LazyKt.lazy(new RemindersInteractorProvider(repository, contextProvider));
            this.configInteractor = kotlin.LazyKt.lazy(new ConfigInteractorProvider(repository));
            this.contentChronicleInteractor = kotlin.LazyKt.lazy(new ContentChronicleInteractorProvider(repository));
            this.contentModelsInteractor = kotlin.LazyKt.lazy(new ContentModelsInteractorProvider(repository));
            this.userConfigInteractor = kotlin.LazyKt.lazy(new UserConfigInteractorProvider(repository));
            this.billingInteractor = kotlin.LazyKt.lazy(new BillingInteractorProvider(repository));
            this.themeInteractor = kotlin.LazyKt.lazy(new ThemeInteractorProvider(repository));
            this.remindersNotificationManager = kotlin.LazyKt.lazy(new RemindersNotificationManagerProvider(contextProvider));
            // The aliases point to the same Lazy objects, so contentManager and configInteractor,
            // for example, give the very same ContentManager.
            this.contentManager = this.configInteractor;
            this.themeResolver = this.themeInteractor;
            this.contentModelMapper = this.contentModelsInteractor;
            this.reminderNotificationCanceller = this.remindersNotificationManager;
        } else {
            Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
            throw null;
        }
    }

    /**
     * A static forwarder to the instance method, for callers that hold the locator as an argument.
     */
    public static final int findFirstMissingStep(ServiceLocator locator, Program program) {
        return locator.findFirstMissingStep(program);
    }

    /**
     * Builds the SubscriptionManager on the first call and returns the cached one afterwards.
     */
    public static final SubscriptionManager getBillingInteractor(ServiceLocator locator) {
        Lazy lazy = locator.billingInteractor;
        KProperty kProperty = delegates[5];
        return (SubscriptionManager) lazy.getValue();
    }

    // Index of the first step without a start time; -1 if all started, 0 if the program has no steps
    public final int findFirstMissingStep(Program program) {
        // This stays 0 when the program reports a null step list, so that case returns 0 without
        // building the chronicle manager.
        int i = 0;
        List<ProgramStep> steps = program.getSteps();
        if (steps != null) {
            Lazy lazy = this.contentChronicleInteractor;
            KProperty kProperty = delegates[2];
            // The first read here builds the ChronicleManager; a null entry in the array counts as
            // a step that has not started.
            Long[] l = ((ChronicleManager) lazy.getValue()).getStartedAtForSteps(steps);

            int length = l.length;
            for (int i2 = 0; i2 < length; i2++) {
                // For example, start times [100, null, null] return 1, and [100, 200] fall through
                // to -1; an empty array also gives -1.
                if (l[i2] == null) {
                    return i2;
                }
            }
            i = -1;
        }
        return i;
    }

    /**
     * Builds the ReminderManager on the first call and returns the same one after that.
     */
    public final ReminderManager getRemindersInteractor() {
        Lazy lazy = this.remindersInteractor;
        KProperty kProperty = delegates[0];
        return (ReminderManager) lazy.getValue();
    }

    /** The reminders interactor, whose repository the receivers delete reminders through. */
    public final ReminderManager dataController() {
        return getRemindersInteractor();
    }

    /**
     * Index 7 matches the notification manager reference; the canceller is built once and then
     * reused.
     */
    public final ReminderNotificationCanceller getRemindersNotificationManager() {
        Lazy lazy = this.remindersNotificationManager;
        KProperty kProperty = delegates[7];
        return (ReminderNotificationCanceller) lazy.getValue();
    }

    /**
     * Clearing runs before the enabled check, so expired reminders are removed even when reminders
     * are switched off; scheduling happens only when the user config has them on.
     */
    public final void refreshReminders() {
        ReminderManager remindersInteractor = getRemindersInteractor();
        remindersInteractor.clearExpiredReminders();
        if (remindersInteractor.repository.user().config().getRemindersEnabled()) {
            remindersInteractor.scheduleAllReminders();
        }
    }
}
