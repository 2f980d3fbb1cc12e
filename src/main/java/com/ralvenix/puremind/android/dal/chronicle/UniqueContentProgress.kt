/*
 * Bundles six immutable counts: started and completed programs and singles, started sounds, and
 * tips.
 */
package com.ralvenix.puremind.android.dal.chronicle

data class UniqueContentProgress(
        val startedProgramsCount: Int,
        val completedProgramsCount: Int,
        val startedSinglesCount: Int,
        val completedSinglesCount: Int,
        val startedSoundsCount: Int,
        val tipsCount: Int
)
