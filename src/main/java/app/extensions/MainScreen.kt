@file:JvmName("Extensions")
@file:JvmMultifileClass

package app.extensions

import android.content.Context
import android.content.Intent
import com.ralvenix.puremind.android.screens.main.MainActivity

/**
 * The app's own helpers that open the main screen (part of [Extensions]).
 */

/** The intent that opens the main screen in its normal mode. */
fun Context.mainScreenIntent(): Intent =
    MainActivity.newIntent(this, MainActivity.LaunchMode.NORMAL).prepareForLaunch()

/** Opens the main screen; outside an activity it starts a new task. */
fun Context.launchMainScreen() {
    startActivitySafely(mainScreenIntent())
}
