package app.fit

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.ralvenix.puremind.android.R
import com.ralvenix.puremind.android.util.NotificationDismissedReceiver

/**
 * Keeps the system notification service and the ids posted by this app; every public entry point
 * calls init first, so callers need not.
 */
object NotificationHelper {
    lateinit var notificationManager: NotificationManager
    private var initialized = false

    /**
     * Platform vibration pattern: alternating off/on durations in milliseconds, starting with a
     * delay.
     */
    val vibrationPattern: LongArray = longArrayOf(0x64uL.toLong(), 0xc8uL.toLong(), 0x96uL.toLong(), 0x190uL.toLong())

    private val noVibrationPattern: LongArray = longArrayOf(0L)

    // Ids of the notifications posted by this app, grouped by tag
    @JvmField val pendingIdsByTag: HashMap<String?, HashSet<Int?>> = HashMap<String?, HashSet<Int?>>()

    fun init(context: Context) {
        // Only the first call does any work; the flag is set before any step runs, so a failure
        // partway is not retried.
        if (initialized) {
            return
        }

        initialized = true

        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Remember the notifications of this app that are still shown
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNotifications = notificationManager.getActiveNotifications()
            val packageName = context.getPackageName()

            for (notification in activeNotifications) {
                if (notification.packageName == packageName) {
                    addId(notification.tag, notification.id)
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel settings are fixed once a channel exists, so changing vibration or
            // importance here needs a new channel id.
            createChannel(
                context,
                "com.ralvenix.puremind.android.util.COMMON.v1.1",
                R.string.notification_common_channel_description,
                true,
                NotificationManager.IMPORTANCE_DEFAULT
            )
        }
    }

    fun show(context: Context, id: Int, tag: String?, notification: Notification) {
        init(context)

        // The notification's own deleteIntent is handed to createPendingIntent and replaced by its
        // result.
        notification.deleteIntent =
            NotificationDismissedReceiver.createPendingIntent(context, id, tag, notification.deleteIntent)

        addId(tag, id)

        notificationManager.notify(tag, id, notification)
    }

    /** show, under the name PlaybackNotificationManager calls. */
    fun showNotification(context: Context, id: Int, tag: String?, notification: Notification) =
        show(context, id, tag, notification)

    fun cancel(context: Context, id: Int, tag: String? = null) {
        init(context)

        removeId(tag, id)

        notificationManager.cancel(tag, id)
    }

    // Shown if the system still lists it, or if it was posted through this helper
    fun isShowing(context: Context, id: Int, tag: String? = null): Boolean {
        init(context)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNotifications = notificationManager.getActiveNotifications()
            val packageName = context.getPackageName()

            // This check matches on id alone; the tag is used only in the map lookup below.
            if (activeNotifications.any { it.packageName == packageName && it.id == id }) {
                return true
            }
        }

        val ids = pendingIdsByTag[tag]

        return ids != null && ids.contains(id)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(
        context: Context,
        channelId: String,
        channelDescriptionResId: Int,
        useLongVibration: Boolean,
        importance: Int = NotificationManager.IMPORTANCE_LOW
    ) {
        init(context)

        // An existing channel is left as it is, so repeated calls are cheap and keep user changes.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            val channelDescription = context.getString(channelDescriptionResId)
            val channel = NotificationChannel(channelId, channelDescription, importance)
            channel.setVibrationPattern(if (useLongVibration) vibrationPattern else noVibrationPattern)
            channel.enableVibration(true)

            notificationManager.createNotificationChannel(channel)
        }
    }

    fun addId(tag: String? = null, id: Int) {
        // A null tag is a valid key, so untagged ids share one set.
        val ids = (pendingIdsByTag[tag] ?: HashSet<Int?>(1))

        ids.add(id)
        pendingIdsByTag.put(tag, ids)
    }

    /** The helper itself, under the name the Java callers read. */
    @JvmField
    val instance: NotificationHelper = this

    /** cancel with tag defaulting to null where bit 4 of mask is set (the Java callers' form). */
    @JvmStatic
    fun cancelWithDefaults(helper: NotificationHelper, context: Context, id: Int, tag: String?, mask: Int) {
        helper.cancel(context, id, if (mask and 4 != 0) null else tag)
    }

    /** isShowing with tag defaulting to null where bit 4 of mask is set. */
    @JvmStatic
    fun isBlocked(helper: NotificationHelper, context: Context, id: Int, tag: String?, mask: Int): Boolean =
        helper.isShowing(context, id, if (mask and 4 != 0) null else tag)

    /** Records a notification posted outside show (e.g. by startForeground); tag defaults to null where bit 2 of mask is set. */
    @JvmStatic
    fun onShown(helper: NotificationHelper, id: Int, tag: String?, mask: Int) {
        helper.addId(if (mask and 2 != 0) null else tag, id)
    }

    /** createChannel with importance defaulting to IMPORTANCE_LOW where bit 16 of mask is set. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannelWithDefaults(
        helper: NotificationHelper, context: Context, channelId: String, channelDescriptionResId: Int,
        useLongVibration: Boolean, importance: Int, mask: Int
    ) {
        helper.createChannel(context, channelId, channelDescriptionResId, useLongVibration,
            if (mask and 16 != 0) NotificationManager.IMPORTANCE_LOW else importance)
    }

    fun removeId(tag: String?, id: Int) {
        val ids = pendingIdsByTag[tag]

        // Unknown tag or id is ignored; an emptied set stays in the map.
        ids?.remove(id)
    }
}
