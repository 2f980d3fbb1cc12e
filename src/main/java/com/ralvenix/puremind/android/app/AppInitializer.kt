/*
 * Sets up the whole app once per process from a ContentProvider's onCreate, which runs during
 * process start before Application.onCreate. initialize first fills the global context holders,
 * then sets up logging and locale observation. It then builds the analytics loggers, keyed by the
 * device's android_id, and runs the startup tasks in order. Next it registers process and activity
 * lifecycle callbacks, and last it warms the repository caches. A static flag turns repeat calls
 * into no-ops. ensureInitialized lets code that runs before the provider trigger the same path,
 * and it reports that this happened. The provider's data methods return null or 0.
 */
package com.ralvenix.puremind.android.app

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.ContextEventLogger as AppEventTracker
import app.analytics.CompositeLogger as CompositeTracker
import app.analytics.FirebaseEventLogger as SimplifiedTracker
import app.analytics.EventFactory as TrackerSettings
import app.analytics.LoggerHolder as Trackers
import app.core.context.LocaleManager as AppSettings
import app.core.context.ApplicationHolder
import app.core.context.LanguageChangeObserver as ApplicationSettingsDelegate
import app.core.context.AppContextHolder as ContextProvider
import com.app.main.android.base.startup.ActivityDestroyCallback
import com.app.main.android.base.startup.ActivityResumeCallback
import com.app.main.android.base.startup.ActivityStackCallback
import com.app.main.android.base.startup.ActivityStateCallback
import com.app.main.android.base.startup.AnalyticsLifecycleHandler
import com.app.main.android.base.startup.ApplicationComponentsInitializer
import com.app.main.android.base.startup.BackgroundLifecycleListener
import com.app.main.android.base.startup.ConfigurationInitializer
import com.app.main.android.base.startup.DefaultsInitializer
import com.app.main.android.base.startup.ForegroundLifecycleListener
import com.app.main.android.base.startup.NotificationLifecycleHandler
import com.app.main.android.base.startup.ReminderLifecycleHandler
import com.app.main.android.base.startup.SessionLifecycleHandler
import com.app.main.android.base.startup.StorageInitializer
import com.app.main.android.base.startup.SyncLifecycleHandler
import app.attribution.ContentUpdateTask as ContentLifecycleHandler
import app.ui.common.LifecycleDispatcher as ActivityCallbacksDispatcher
import app.ui.common.Task as Initializer
import com.app.main.android.logging.Logs
import app.fit.RemoteLog as ErrorReporter
import com.ralvenix.puremind.android.R
import com.ralvenix.puremind.android.common.AppLifecycleObserver
import com.ralvenix.puremind.android.dal.RealmProvider
import com.ralvenix.puremind.android.dal.Repository

class AppInitializer : ContentProvider() {
    companion object {
        /**
         * This flag has no synchronization. It is set to true before any work starts, so a
         * repeated or nested call made during initialization returns at once instead of running
         * the setup again.
         */
        private var initialized: Boolean = false

        fun initialize(context: Context) {
            if (!initialized) {
                initialized = true

                // Both the Application and appContext come from applicationContext, so the global
                // holders never keep a short-lived context such as an Activity.
                val application: Application = context.applicationContext as Application
                val appContext = context.applicationContext
                // These holders are filled before everything else because every later step,
                // including the ContextProvider instance read below, runs after them.
                ContextProvider.setContext(appContext)
                ApplicationHolder.setApplication(application)
                Logs.setup()
                AppSettings.INSTANCE.addObserver(ApplicationSettingsDelegate<String>(application))
                Logs.attach(application)

                val contextProvider = ContextProvider()
                val trackerSettings = TrackerSettings()
                // The device's ANDROID_ID becomes the user id for both the simplified tracker and
                // the composite tracker.
                val deviceId: String =
                    Settings.Secure.getString(contextProvider.context.contentResolver, "android_id")

                // The same instance serves as simplified and as primaryLogger. The composite below
                // gets its own separate SimplifiedTracker, not this one.
                Trackers.simplified = SimplifiedTracker(application, trackerSettings)
                Trackers.primaryLogger = Trackers.simplified
                Trackers.simplified.setUserId(deviceId)

                val trackerBuilder = CompositeTracker.Builder(trackerSettings)
                trackerBuilder.loggers.add(SimplifiedTracker(application, trackerSettings))
                trackerBuilder.loggers.add(AppEventTracker(application, trackerSettings))
                // The composite receives the builder's loggers as an array in the order they were
                // added, together with the builder's event builder and a null last argument.
                Trackers.monetization = CompositeTracker(trackerBuilder.loggers.toTypedArray(), trackerBuilder.eventBuilder, null)
                Trackers.monetization.setUserId(deviceId)

                // The initializers run synchronously on the calling thread, in list order.
                arrayListOf<Initializer>(
                    ApplicationComponentsInitializer(application),
                    DefaultsInitializer(),
                    StorageInitializer(),
                    ConfigurationInitializer(),
                ).forEach { initializer -> initializer.execute() }

                // Start tasks keep the order in which they are added. BackgroundLifecycleListener
                // is the only stop task, and it goes straight into stopTasks.
                val lifecycleObserverBuilder = AppLifecycleObserver.Builder()
                lifecycleObserverBuilder.addStartTask(AnalyticsLifecycleHandler())
                lifecycleObserverBuilder.addStartTask(NotificationLifecycleHandler())
                lifecycleObserverBuilder.addStartTask(ContentLifecycleHandler())
                lifecycleObserverBuilder.addStartTask(SessionLifecycleHandler())
                lifecycleObserverBuilder.addStartTask(ReminderLifecycleHandler())
                lifecycleObserverBuilder.addStartTask(SyncLifecycleHandler())
                lifecycleObserverBuilder.addStartTask(ForegroundLifecycleListener())
                lifecycleObserverBuilder.stopTasks.add(BackgroundLifecycleListener())
                val lifecycleObserver = lifecycleObserverBuilder.build()

                // Observing the process lifecycle ties the start and stop tasks to the app as a
                // whole moving to the foreground or background, not to single activities.
                ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

                // Three callback lists and a null go to the dispatcher. Which activity events each
                // list receives is decided inside ActivityCallbacksDispatcher.
                val activityLifecycleCallbacks = ActivityCallbacksDispatcher(
                    mutableListOf(
                        ActivityStackCallback()
                    ),
                    mutableListOf(
                        ActivityStateCallback(),
                        ActivityResumeCallback()
                    ),
                    mutableListOf(
                        ActivityDestroyCallback()
                    ), null
                )
                application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

                val resources = application.resources

                // Resolves a plurals string once at startup; the result is not used
                resources.getQuantityString(R.plurals.card_details_number_of_sessions, 0, 0);

                // close() follows right after warmUpCaches, so this repository is used only for
                // warming the caches during startup.
                val repository = Repository(RealmProvider().provide())
                repository.warmUpCaches()
                repository.close()
            }
        }

        /**
         * This returns at once if setup has already run. Otherwise it runs initialize and then
         * sends an IllegalStateException through ErrorReporter with both contexts, marking that
         * setup happened out of the expected order.
         */
        fun ensureInitialized(context: Context) {
            if (!initialized) {
                initialize(context)

                ErrorReporter.releaseInstance.logWithThrowable("AppInitializer", "", 
                    IllegalStateException("Initializing app out of expected order: context=$context, appContext=${context.applicationContext}")
                )
            }
        }
    }

    /**
     * Every data method returns null or 0 for any uri, so the provider is used only for its
     * onCreate.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun onCreate(): Boolean {
        // A null context throws a NullPointerException instead of starting initialization.
        initialize(context ?: throw NullPointerException())

        // Returning true reports that the provider loaded successfully.
        return true
    }
}
