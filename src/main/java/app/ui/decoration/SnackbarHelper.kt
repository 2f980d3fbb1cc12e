/*
 * Wraps a Snackbar and restyles its message TextView: the text comes from a string resource
 * coloured with the theme's meditate_primary attribute, and an optional icon is drawn at the
 * text's start. The constructor stores both resource ids and applies them at once. The setters
 * then restyle the view again on demand.
 */
package app.ui.decoration

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.view.ids.ViewIds
import app.util.themeColor
import com.google.android.material.snackbar.Snackbar
import com.ralvenix.puremind.android.R

class SnackbarHelper {

  @JvmField val snackbar: Snackbar
  @StringRes
  @JvmField var textRes: Int
  @DrawableRes
  @JvmField var iconRes: Int? = null

  constructor(snackbar: Snackbar, @StringRes textRes: Int, @DrawableRes iconRes: Int?) {
    this.snackbar = snackbar
    this.textRes = textRes
    this.iconRes = iconRes

    setMessageRes(textRes)
    setIconRes(iconRes)
  }

  fun setMessageRes(@StringRes textRes: Int) {
    snackbar.view.findViewById<TextView>(ViewIds.snackbar_text).apply {
      setText(textRes)
      // The colour is resolved from the theme on each call, so it follows the context's current
      // theme.
      setTextColor(this.context.themeColor(R.attr.meditate_primary))
    }
  }

  fun setIconRes(@DrawableRes iconRes: Int?) {
    snackbar.view.findViewById<TextView>(ViewIds.snackbar_text).apply {
      // A null id removes any drawables set earlier, so switching the icon off works too.
      if (iconRes == null) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
      } else {
        setCompoundDrawablesWithIntrinsicBounds(
            snackbar.context.getDrawable(iconRes),
            null, null, null)
      }
    }
  }
}
