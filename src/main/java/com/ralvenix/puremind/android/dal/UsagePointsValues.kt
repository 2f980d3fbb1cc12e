/*
 * Holds the point amounts for usage events; evaluatePlayedPoints returns the points of the first
 * mediaPlayedPoints entry, in array order, whose isLessThan accepts the duration and hour, else 0.
 */
package com.ralvenix.puremind.android.dal

data class UsagePointsValues(
    val enabled: Boolean = true,
    val thresholdFree: Int,
    val thresholdPremium: Int,
    val becamePremium: Int,
    val startSession: Int,
    val firstCongrat: Int,
    val tip: Int,
    val enabledReminders: Int,
    val mediaPlayedPoints: Array<UsagePointsPlaybackDuration>,
) {
    fun evaluatePlayedPoints(millis: Long, hour: Int): Int {
        mediaPlayedPoints.forEach {
            if (it.isLessThan(millis, hour)) return it.points
        }
        return 0;
    }
}
