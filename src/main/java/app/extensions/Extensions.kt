@file:JvmName("Extensions")
@file:JvmMultifileClass

package app.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The app's own helper functions for starting screens (extension functions; Java calls them as
 * `Extensions.name(receiver, ...)`).
 */

/** Readies an intent that opens one of the app's screens: a screen already on top is reused. */
fun Intent.prepareForLaunch(): Intent = addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

/** Opens the activity class; with [finish] the calling activity is closed. */
@JvmOverloads
fun Activity.startActivity(cls: Class<out Activity>, finish: Boolean = false) {
    startActivity(Intent(this, cls).prepareForLaunch())
    if (finish) finish()
}

/** Opens the activity class from a fragment; with [finish] its activity is closed. */
@JvmOverloads
fun Fragment.startActivity(cls: Class<out Activity>, finish: Boolean = false) {
    val activity = activity ?: return
    activity.startActivity(cls, finish)
}

/** Shows [fragment] in the container, on the back stack unless [addToBackStack] is false. */
@JvmOverloads
fun FragmentActivity.replaceFragment(@IdRes containerId: Int, fragment: Fragment, addToBackStack: Boolean = true, tag: String? = null) {
    val transaction = supportFragmentManager.beginTransaction().replace(containerId, fragment, tag)
    if (addToBackStack) transaction.addToBackStack(tag)
    transaction.commit()
}

/** Hides the soft keyboard shown for the activity's focused view. */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window?.decorView ?: return
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Starts the intent; false when no activity handles it. Outside an activity it opens a new task. */
fun Context.startActivitySafely(intent: Intent): Boolean {
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}

/** True when the package is installed on the device. */
fun Context.isAppInstalled(packageName: String): Boolean =
    packageManager.getLaunchIntentForPackage(packageName) != null

/** Opens the installed app of the package; false when it has no launcher screen. */
fun Context.openApp(packageName: String): Boolean {
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return false
    return startActivitySafely(intent)
}

/** Hides the soft keyboard shown for this view. */
fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    manager.hideSoftInputFromWindow(windowToken, 0)
}

/** Opens the system chooser to share [url] as plain text. */
fun Activity.shareUrl(url: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
    startActivity(Intent.createChooser(intent, null))
}

/**
 * The app's launch intent, which opens the main screen through the splash screen; the launcher
 * category intent of this package when the package manager has none.
 */
fun Context.mainScreenIntent(): Intent =
    packageManager.getLaunchIntentForPackage(packageName)
        ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName)

/** Opens the main screen (the app's launch intent) in a new task. */
fun Context.launchMainScreen() {
    startActivity(mainScreenIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
