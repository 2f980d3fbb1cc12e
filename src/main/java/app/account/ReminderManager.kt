/*
 * Keeps stored reminders and their scheduling in step. Adding a reminder stores it and then
 * schedules only that one. Enabling reminders updates the user config and reschedules everything.
 * Expired entries are deleted by comparing with the current time.
 */
package app.account

import com.ralvenix.puremind.android.dal.Reminder
import com.ralvenix.puremind.android.dal.Repository
import com.ralvenix.puremind.android.dal.UsageStat
import com.ralvenix.puremind.android.dal.UserConfig
import com.ralvenix.puremind.android.dal.content.ContentType
import app.alarm.ReminderScheduler
import app.alarm.ReminderNotificationCanceller
import app.core.context.AppContextHolder
import app.ui.common.Token

@Suppress("UNCHECKED_CAST")
internal class ReminderManager constructor(
    @JvmField val repository: Repository,
    contextProvider: Token
) {
    /**
     * Built on first access from the context token, so constructing a manager does no scheduling
     * work.
     */
    val remindersScheduler: ReminderScheduler by lazy(ContentCacheFactory(contextProvider) as () -> ReminderScheduler)

    fun scheduleAllReminders() {
        remindersScheduler.scheduleReminders(
            *repository.user().allReminders().toTypedArray()
        )
    }

    fun addReminder(contentType: ContentType?, contentId: Int, time: Long) {
        val reminder = Reminder(contentType, contentId, time)
        repository.user().addReminder(reminder)
        remindersScheduler.scheduleReminders(reminder)
    }

    /** Once reminders are turned off, takes down the reminder notifications already shown. */
    fun onRemindersDisabled() {
        ReminderNotificationCanceller(AppContextHolder()).cancelReminders()
    }

    fun clearExpiredReminders() {
        // Passes the current clock reading as the cutoff for deletion.
        repository.user().deleteRemindersBefore(System.currentTimeMillis())
    }

    fun enableReminders() {
        repository.user().changeUserConfig(RemindersEnabler.INSTANCE as (UserConfig) -> Unit)
        val stat = repository.user().reminderUsageStat()
        // Rescheduling happens only when a usage stat exists. Without one, the config is still
        // changed but nothing is scheduled here.
        if (stat != null) {
            repository.user().changeObject(stat, ResetShowIntervalAction(stat) as (UsageStat) -> Unit)
            scheduleAllReminders()
        }
    }
}
