package app.attribution

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.Observer
import com.ralvenix.puremind.android.common.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * A bitmap to be saved as a PNG named after [name] in the share folder of the cache, where
 * FileProvider can hand it to other apps. Saves of one file are shared through [taskCache]: one
 * save runs per key, and every observer of the key hears its result.
 */
class BitmapDiskCache(val bitmap: Bitmap, val name: String, context: Context) {
    val file: File? = File(FileProvider.getShareDir(context), "$name.png")
    val key: String = name

    /** Set when the save is no longer wanted: a save not yet written gives no file. */
    @Volatile
    var cancelled = false

    fun deleteFile(file: File?) {
        file?.delete()
    }

    /** Writes the bitmap to [file]; null when cancelled or when writing fails. */
    fun save(file: File?): File? {
        if (file == null || cancelled) return null
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            if (cancelled) {
                file.delete()
                null
            } else file
        } catch (e: IOException) {
            file.delete()
            null
        }
    }

    /** The saved file, or null when nothing was saved. */
    data class CacheResult(val file: File?)

    /** The saves running per key and the observers waiting for each. */
    class TaskCache {
        val observers = HashMap<String, HashSet<Observer<CacheResult>>>()
        val tasks = HashMap<String, Runnable>()
        val executor: Executor = Executors.newSingleThreadExecutor()
    }

    companion object {
        @JvmField
        val taskCache = TaskCache()
    }
}
