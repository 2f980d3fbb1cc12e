package app.util

import com.ralvenix.puremind.android.dal.content.ContentType
import java.util.Locale

/**
 * The app's own names for content in analytics events.
 */
object EventNames {
    /** The event name of a content type: its constant name in lower case, e.g. "sound". */
    @JvmStatic
    fun forContentType(type: ContentType): String = type.name.lowercase(Locale.ROOT)
}
