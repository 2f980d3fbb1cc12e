package app.attribution

import java.io.File

/**
 * Saves the task's bitmap to [file] when invoked, off the main thread, and gives the result.
 */
class BitmapSaveAction(val task: BitmapDiskCache, val file: File?) : () -> BitmapDiskCache.CacheResult {
    override fun invoke(): BitmapDiskCache.CacheResult = BitmapDiskCache.CacheResult(task.save(file))
}
