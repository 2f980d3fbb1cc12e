/*
 * Holds mutable minimum and maximum durations in seconds and minutes, all defaulting to zero.
 */
package com.ralvenix.puremind.android.dal.content

data class MinAndMaxDuration(
    var minSeconds: Int = 0,
    var maxSeconds: Int = 0,

    var minMinutes: Int = 0,
    var maxMinutes: Int = 0
)
