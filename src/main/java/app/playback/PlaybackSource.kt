/*
 * Identifies one playable item by its uri, with spaces escaped as %20, plus an optional
 * overrideDuration that makes AudioPlayerImpl loop it. Equality and hash use only the escaped uri,
 * so sources differing only in overrideDuration count as equal.
 */
package app.playback

import app.ui.util.ObjectUtilsKt
import com.google.android.exoplayer2.offline.DownloadAction

class PlaybackSource(uri: String, @JvmField val overrideDuration: Long?) {
    val uri = uri.replace(" ".toRegex(), "%20")

    // Built from the original, unescaped uri
    val downloadAction: DownloadAction by lazy(ParseUriSource (uri))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlaybackSource

        return uri == other.uri
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        return StringBuilder(ObjectUtilsKt.simpleClassNameTagWithPrefix(this, "  [▶]  ")).apply {
            append("{uri='")
            append(uri)
            append("', overrideDuration=")
            append(overrideDuration)
            append('}')
        }.toString()
    }
}
