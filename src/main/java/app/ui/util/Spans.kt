@file:JvmName("Spans")

package app.ui.util

import android.content.res.ColorStateList
import android.text.Spannable
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

/**
 * The app's own helpers that make parts of a text clickable and colour input lines (extension
 * functions; Java calls them as `Spans.name(receiver, ...)`).
 */

/** Makes the characters from [start] to [end] run [action] when tapped. */
fun Spannable.setClickable(start: Int, end: Int, action: () -> Unit) {
    setSpan(ActionClickableSpan(action), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Makes every match of [pattern] in the text run [action] when tapped. */
fun Spannable.setClickable(pattern: Pattern, action: () -> Unit) {
    val matcher = pattern.matcher(this)
    while (matcher.find()) {
        setClickable(matcher.start(), matcher.end(), action)
    }
}

/** Tints the underline of the layout's edit text: [focusedColor] while focused, else [color]. */
fun TextInputLayout.setLineColor(@ColorInt color: Int, @ColorInt focusedColor: Int) {
    val editText = editText ?: return
    val states = arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf())
    ViewCompat.setBackgroundTintList(editText, ColorStateList(states, intArrayOf(focusedColor, color)))
}
