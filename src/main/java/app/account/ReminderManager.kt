package app.account

import com.ralvenix.puremind.android.dal.Reminder
import com.ralvenix.puremind.android.dal.Repository
import com.ralvenix.puremind.android.dal.content.ContentType
import app.alarm.RemindersScheduler
import app.ui.common.ContextProvider

internal class ReminderManager constructor(
    private val repository: Repository,
    contextProvider: ContextProvider
) {
    /**
     * The scheduler is built on first use, not at construction.
     */
    private val remindersScheduler: RemindersScheduler by lazy(ContentCacheFactory(contextProvider))

    fun scheduleAllReminders() {
        remindersScheduler.scheduleReminders(
            *repository.user().allReminders().toTypedArray()
        )
    }

    fun addReminder(contentType: ContentType?, contentId: Int, time: Long) {
        val reminder = Reminder(contentType, contentId, time)
        repository.user().addReminder(reminder)
        remindersScheduler.scheduleReminder(reminder)
    }

    fun clearExpiredReminders() {
        // The current epoch-millisecond time is the cutoff.
        repository.user().deleteRemindersBefore(System.currentTimeMillis())
    }

    fun updateReminderUsageStat() {
        repository.user().changeUserConfig(RemindersEnabler)
        val stat = repository.user().reminderUsageStat()
        // Without a usage stat, only the config change applies and nothing is rescheduled.
        if (stat != null) {
            repository.user().changeObject(stat, ResetShowIntervalAction(stat))
            scheduleAllReminders()
        }
    }
}
