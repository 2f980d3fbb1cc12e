/*
 * Reads and writes progress records in Realm through the base repository helpers. It keeps
 * process-wide caches in the companion object, so every instance shares them. Content chronicles
 * are cached per type and identifier as unmanaged copies, so repeated step lookups skip Realm. A
 * lookup that finds nothing is stored as a marker and handed back as null. Program started-step
 * counts are cached per program identifier. They are refreshed only through
 * updateStartedStepsCount, so callers must invoke it after changing a step's start state.
 */
package com.ralvenix.puremind.android.dal

import android.annotation.SuppressLint
import io.realm.Realm
import com.ralvenix.puremind.android.dal.chronicle.AppChronicle
import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle
import com.ralvenix.puremind.android.dal.chronicle.DailyContentProgress
import com.ralvenix.puremind.android.dal.chronicle.SummaryContentProgress
import com.ralvenix.puremind.android.dal.content.ContentEntity
import com.ralvenix.puremind.android.dal.content.ContentType
import com.ralvenix.puremind.android.dal.content.Program
import com.ralvenix.puremind.android.dal.content.ProgramStep

class ChronicleRepository(realm: Realm) : BasicRealmRepository(realm) {

    /**
     * Finds the record for this version code, or creates one stamped with the current time and
     * saves it before returning, so the result is never null.
     */
    fun appChronicle(versionCode: Int): AppChronicle {
        return where(AppChronicle::class.java).equalTo("versionCode", versionCode).findFirst()
                ?: AppChronicle(System.currentTimeMillis(), "1.4", versionCode)
                        .apply { saveObject(this) }
    }

    fun firstAppChronicle(): AppChronicle? {
        return findFirst(AppChronicle::class.java)
    }

    fun dailyProgress(date: Long): DailyContentProgress? {
        return where(DailyContentProgress::class.java).equalTo("date", date).findFirst()
    }

    /**
     * Runs the changer through changeObject. Unlike changeContentChronicle, it touches no cache.
     */
    fun changeDailyProgress(dailyProgress: DailyContentProgress, changer: (DailyContentProgress) -> Unit) {
        changeObject(dailyProgress, changer)
    }

    /**
     * Each stored daily record counts as one day, whatever its contents.
     */
    fun daysWithAnyProgress(): Int = where(DailyContentProgress::class.java).count().toInt()

    /**
     * Saves first and caches afterwards, so the cache only holds entries whose write call has
     * already returned.
     */
    fun saveContentChronicles(collection: Collection<ContentChronicle>) {
        saveObjects(collection)

        collection.forEach { cacheContentChronicle(it) }
    }

    /**
     * Recounts from the stored chronicles and overwrites the cached value for this program.
     */
    fun updateStartedStepsCount(program: Program) {
        startedCountForProgramsIdsCache[program.identifier] =
                startedStepsCount(program.steps)
    }

    /**
     * Serves the cached count if present. Otherwise it counts started steps and stores the result,
     * which stays stale until updateStartedStepsCount runs.
     */
    fun startedStepsCount(program: Program): Int {
        return startedCountForProgramsIdsCache[program.identifier] ?:
                startedStepsCount(program.steps).apply {
                    startedCountForProgramsIdsCache[program.identifier] = this
                }
    }

    /**
     * Not cached. It is recounted on every call, with each step looked up through
     * contentChronicle. A program with null steps gives 0.
     */
    fun completedStepsCount(program: Program): Int {
        return program.steps?.count { isStepCompleted(it) } ?: 0
    }

    fun contentChronicle(type: ContentType, identifier: Int): ContentChronicle? {
        // On a cache miss the Realm result, including null, is passed to cacheContentChronicle,
        // which turns null into the marker.
        val chronicle = cachedContentChronicle(type, identifier) ?:
                where(ContentChronicle::class.java)
                        .equalTo("uniqueId", ContentEntity.buildUniqueId(type, identifier))
                        .findFirst().apply { cacheContentChronicle(this) }

        // Identity check, so only the shared marker instance is hidden, never a real chronicle
        // with default values.
        return if (chronicle === LOADED_NULL_CONTENT_CHRONICLE) null else chronicle
    }

    /**
     * Example: for PROGRAM with onlyCompleted true, a row needs both completedAt and startedAt set
     * to be counted. For other types, startedAt is not checked.
     */
    fun contentChroniclesCount(type: ContentType, onlyCompleted: Boolean = false): Int {
        val isProgram = type == ContentType.PROGRAM

        return where(ContentChronicle::class.java)
                .equalTo("_type", type.toKey())
                .apply { if (onlyCompleted) isNotNull("completedAt") }
                .apply { if (isProgram) isNotNull("startedAt") }
                .count().toInt()
    }

    fun changeContentChronicle(contentChronicle: ContentChronicle, changer: (ContentChronicle) -> Unit) {
        changeObject(contentChronicle, changer)
        // Re-caches after the change so later lookups see the new values instead of the old
        // unmanaged copy.
        cacheContentChronicle(contentChronicle)
    }

    fun summaryContentProgress(): SummaryContentProgress {
        return ensureSummaryContentProgress()
    }

    fun changeSummaryContentProgress(changer: (SummaryContentProgress) -> Unit) {
        changeObject(changer) { summaryContentProgress() }
    }

    private fun cacheContentChronicle(chronicle: ContentChronicle?) {
        // Caches a copy rather than the managed object; null becomes the marker.
        val actualChronicle = unmanagedCopy(chronicle) ?: LOADED_NULL_CONTENT_CHRONICLE

        actualChronicle.contentType?.let { contentType ->
            val cache = ensureContentChronicleCache(contentType)

            cache[actualChronicle.identifier] = actualChronicle
        }
    }

    private fun cachedContentChronicle(type: ContentType, identifier: Int): ContentChronicle? {
        return ensureContentChronicleCache(type)[identifier]
    }

    private fun ensureContentChronicleCache(type: ContentType): MutableMap<Int, ContentChronicle> {
        return contentChroniclesCache[type] ?: HashMap<Int, ContentChronicle>().apply {
            contentChroniclesCache[type] = this
        }
    }

    /**
     * Creates and saves the row on first access, so callers always get an object.
     */
    private fun ensureSummaryContentProgress(): SummaryContentProgress {
        return findFirst(SummaryContentProgress::class.java) ?: SummaryContentProgress().apply {
            saveObject(this)
        }
    }

    private fun isStepCompleted(step: ProgramStep): Boolean {
        return whenStepCompleted(step) != null
    }

    private fun isStepStarted(step: ProgramStep): Boolean {
        return whenStepStarted(step) != null
    }

    private fun whenStepCompleted(step: ProgramStep): Long? {
        return contentChronicle(ContentType.PROGRAM_STEP, step.identifier)?.completedAt
    }

    private fun whenStepStarted(step: ProgramStep): Long? {
        return contentChronicle(ContentType.PROGRAM_STEP, step.identifier)?.startedAt
    }

    private fun startedStepsCount(list: List<ProgramStep>?): Int {
        return list?.count { isStepStarted(it) } ?: 0
    }

    companion object {
        // Stands in for a lookup that found no chronicle
        private val LOADED_NULL_CONTENT_CHRONICLE: ContentChronicle = ContentChronicle()

        /**
         * Int keys would normally draw a lint hint to use SparseArray; a HashMap sized for the
         * expected number of programs is kept instead.
         */
        @SuppressLint("UseSparseArrays")
        private val startedCountForProgramsIdsCache =
                HashMap<Int, Int>(EXPECTED_PROGRAMS_COUNT)
        const val EXPECTED_PROGRAMS_COUNT = 14
        /**
         * Outer map is sized to the number of content types, one inner map each.
         */
        private val contentChroniclesCache =
                HashMap<ContentType, HashMap<Int, ContentChronicle>>(ContentType.values().size)
    }
}
