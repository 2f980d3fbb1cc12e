@file:JvmName("Dates")

package app.util

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The app's own date helpers on epoch milliseconds, in the device's time zone (Java calls them as
 * `Dates.name(...)`).
 */

/** Whole seconds in [millis] milliseconds. */
fun millisToSeconds(millis: Long): Long = TimeUnit.MILLISECONDS.toSeconds(millis)

/** Whole minutes in [millis] milliseconds. */
fun millisToMinutes(millis: Long): Long = TimeUnit.MILLISECONDS.toMinutes(millis)

/** A calendar set to local midnight of the day that holds [time]. */
fun dayCalendar(time: Long): Calendar {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar
}

/** Local midnight of the day that holds [time]. */
fun startOfDay(time: Long): Long = dayCalendar(time).timeInMillis

/** Calendar days from the day of [from] to the day of [to]; negative when [to] is earlier. */
fun daysBetween(from: Long, to: Long): Long =
    Math.round((startOfDay(to) - startOfDay(from)) / TimeUnit.DAYS.toMillis(1).toDouble())

/** [time] moved by [days] calendar days. */
fun addDays(time: Long, days: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    calendar.add(Calendar.DATE, days)
    return calendar.timeInMillis
}

/** [time] moved by [years] calendar years. */
fun addYears(time: Long, years: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    calendar.add(Calendar.YEAR, years)
    return calendar.timeInMillis
}
