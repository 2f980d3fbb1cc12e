package com.ralvenix.puremind.android.dal

/**
 * A null threshold never counts as reached, so both null gives false.
 */
data class UsagePointsPlaybackDuration(
    val durationSec: Int?,
    val durationPercent: Int?,
    val points: Int
) {
    // true once either the percent or the seconds threshold is reached
    fun isLessThan(durationSec: Long, durationPercent: Int) =
            this.durationPercent?.let { durationPercent >= it } ?: false ||
                    this.durationSec?.let { durationSec >= it } ?: false
}
