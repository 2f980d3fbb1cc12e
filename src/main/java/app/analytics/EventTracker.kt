/*
 * Logs analytics events through an EventLogger with a fixed parameter layout, and forwards
 * monetization events to AppsFlyer.
 */
package app.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import java.util.ArrayList

object EventTracker {
    fun track(logger: EventLogger, eventName: String, sourceScreen: String, type: String? = null, id: String? = null) {
        // source is always sent, while content_type and item_id are added only when given, so a
        // capacity of three covers the largest case.
        val params = ArrayList<Pair<String, String>>(3)
        params.add(Pair("source", sourceScreen))
        if (type != null) {
            params.add(Pair("content_type", type))
        }
        if (id != null) {
            params.add(Pair("item_id", id))
        }

        logger.logEvent(eventName, *params.toTypedArray())
    }

    /**
     * Sends a monetization event with its values to AppsFlyer, the install-attribution tracker
     * (ContextEventLogger's events).
     */
    fun trackEvent(context: Context, eventName: String, eventValues: Map<String, Any>?) {
        AppsFlyerLib.getInstance().trackEvent(context, eventName, eventValues)
    }
}
