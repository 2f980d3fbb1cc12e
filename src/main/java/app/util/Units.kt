@file:JvmName("Units")

package app.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * The app's own dimension helpers: dp and sp values to pixels.
 */

/** Pixels for [dp] density-independent pixels on this context's display. */
fun Context.dpToPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

/** Pixels for [sp] scaled pixels on this context's display. */
fun Context.spToPx(sp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics)

/** Pixels for [dp] density-independent pixels on the device's display. */
fun dpToPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)
