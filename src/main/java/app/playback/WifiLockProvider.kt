/*
 * Creates a full-mode Wi-Fi lock from the application's WifiManager on each invocation, serving as
 * a lazy initializer.
 */
package app.playback

import android.content.Context
import android.net.wifi.WifiManager

class WifiLockProvider(private val context: Context) : () -> WifiManager.WifiLock {

    override fun invoke(): WifiManager.WifiLock {
        val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wm.createWifiLock(WifiManager.WIFI_MODE_FULL, "LocalPlayback_lock")
    }
}
