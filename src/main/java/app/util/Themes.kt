@file:JvmName("Themes")

package app.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/**
 * The app's own helpers that read theme attributes (extension functions; Java calls them as
 * `Themes.name(context, attr)`).
 */

/** The colour the context's theme gives the attribute. */
fun Context.themeColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

/** The resource id (drawable, style...) the context's theme gives the attribute; 0 when unset. */
fun Context.themeResId(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.resourceId
}
