@file:JvmName("TipImages")

package app.tip

import com.ralvenix.puremind.android.dal.tips.Tip

/**
 * The app's own helper that names the drawable of a tip (extension function; Java calls it as
 * `TipImages.drawableName(tip)`).
 */

/** The tip's image name as a drawable resource name: lower case, without a file extension. */
fun Tip.drawableName(): String? = imageName?.substringBeforeLast('.')?.lowercase()
