/*
 * Supplies the system AlarmManager through the scheduler's context each time it is invoked.
 */
package app.alarm

import android.app.AlarmManager
import android.content.Context

class AlarmManagerProvider(private val connectivity: ReminderScheduler) :
    () -> AlarmManager {

    override fun invoke(): AlarmManager {
        return connectivity.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }
}
