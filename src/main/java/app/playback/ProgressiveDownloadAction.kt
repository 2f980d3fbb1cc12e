/*
 * Describes a progressive download of one uri as an ExoPlayer DownloadAction of type
 * "progressive", version 0, which builds a ProgressiveDownloader for that uri and can write itself
 * to a stream.
 */
package app.playback

import android.net.Uri
import app.ui.util.ObjectUtilsKt
import com.google.android.exoplayer2.offline.DownloadAction
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper
import java.io.DataOutputStream
import java.io.IOException

class ProgressiveDownloadAction(uri: Uri, isRemoveAction: Boolean, data: ByteArray?) : DownloadAction("progressive", 0, uri, isRemoveAction, data) {

    override fun createDownloader(constructorHelper: DownloaderConstructorHelper): ProgressiveDownloader {
        return ProgressiveDownloader(uri, constructorHelper)
    }

    /**
     * Only the uri is compared; isRemoveAction and data affect neither equality nor hashCode, so a
     * remove action equals a download action for the same uri.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProgressiveDownloadAction

        return uri == other.uri
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + uri.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder(ObjectUtilsKt.simpleClassNameTag(this)).apply {
            append("{uri='")
            append(uri)
            append("'}")
        }.toString()
    }

    @Throws(IOException::class)
    override fun writeToStream(output: DataOutputStream) {
        output.writeUTF(uri.toString())
        output.writeBoolean(isRemoveAction)
        output.writeInt(data.size)
        output.write(data)
    }
}
