/*
 * Reports device facts read from Android on each call: battery charge as a percentage, available
 * and total RAM in megabytes, the OS release string and a manufacturer-plus-model name. The
 * context is taken from AppContextHolder once, when the object is built, and every getter queries
 * the system again, so no value is cached.
 */
package app.core.context

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import app.ui.common.Tag

class DeviceInfo : Tag {
    val context: Context = AppContextHolder().getContext()

    fun getBatteryLevel(): Int {
        // Battery Level
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Registering a null receiver for the sticky battery broadcast just returns its last
        // Intent without subscribing to later updates.
        val batteryStatus = context.registerReceiver(null, intentFilter)
        val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // Scales the raw level to 0–100; for example level 45 with scale 50 gives 90.
        return ((level / scale.toFloat()) * 100).toInt()
    }

    // Magic number of 1024 * 1024 to convert bytes to megbytes
    private fun bytesToMegabytes(bytes: Long): Long = (bytes / (1024L * 1024L))

    val availableMemory: Long
        get() {
            val memoryInfo = ActivityManager.MemoryInfo()
            val activityManager = context
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(memoryInfo)
            return (bytesToMegabytes(memoryInfo.availMem))
        }

    val totalMemory: Long
        get() {
            val memoryInfo = ActivityManager.MemoryInfo()
            val activityManager = context
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(memoryInfo)
            return (bytesToMegabytes(memoryInfo.totalMem))
        }

    val osVersion: String
        get() = Build.VERSION.RELEASE

    val deviceName: String
        get() = Build.MANUFACTURER + " " + Build.MODEL
}
