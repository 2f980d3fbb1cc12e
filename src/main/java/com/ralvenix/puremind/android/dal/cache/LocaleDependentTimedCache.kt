/*
 * Keeps one cached value per locale key, with null as its own key, each stamped with a time. put
 * stores content unconditionally with TIME_UNKNOWN. putAndValidate keeps the existing value only
 * when it is non-null and strictly newer than the offered time, and returns whichever value
 * survives.
 */
package com.ralvenix.puremind.android.dal.cache

class LocaleDependentTimedCache<T> {
    companion object {
        const val TIME_UNKNOWN = Long.MIN_VALUE
    }

    private class TimedValue<T>(internal var time: Long, internal var value: T?)

    private class TimedCache<T> {
        var timedCache: TimedValue<T>? = null

        fun get(): T? {
            return timedCache?.value
        }

        fun put(content: T) {
            timedCache = TimedValue(TIME_UNKNOWN, content)
        }

        fun putAndValidate(content: T, time: Long): T? {
            timedCache = latest(content, time, timedCache)
            return timedCache?.value
        }

        private fun <T> latest(content: T, time: Long, timedCache: TimedValue<T>?): TimedValue<T> {
            return timedCache?.let {
                // Equal times favour the new content: cached at 100, offered 100, it is replaced;
                // offered 90, it is kept. Any real time beats TIME_UNKNOWN, so a default-time
                // putAndValidate is rejected by a timed non-null entry.
                if (it.value != null && it.time > time)
                    it
                else
                    TimedValue(time, content)
            }
                ?: TimedValue(time, content)
        }
    }

    private val cachesForLocale = HashMap<String?, TimedCache<T>>(1)

    private fun ensureCache(locale: String?): TimedCache<T> {
        val cache = cachesForLocale[locale]
        if (null == cache) {
            val newCache = TimedCache<T>()
            cachesForLocale[locale] = newCache
            return newCache
        }
        return cache
    }

    operator fun get(locale: String?): T? {
        return cachesForLocale[locale]?.get()
    }

    fun put(content: T, locale: String?) {
        ensureCache(locale).put(content)
    }

    fun putAndValidate(content: T, locale: String?, time: Long = TIME_UNKNOWN): T? {
        return ensureCache(locale).putAndValidate(content, time)
    }
}
