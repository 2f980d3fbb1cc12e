/*
 * Gets the name of the current process in two separate ways. readProcessCmdline reads the kernel's
 * /proc entry for this pid. processName reaches through the Application's loaded-APK object by
 * reflection. The two share no state and need no call order, but processName needs
 * ApplicationHolder to already hold the application.
 */
package app.fit

import android.os.Process
import app.core.context.ApplicationHolder
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import kotlin.math.max

object ProcessUtils {
    // Reads the process name from /proc/<pid>/cmdline, dropping the NUL padding
    fun readProcessCmdline(): String {
        var `is`: InputStream? = null
        try {
            val path = "/proc/" + Process.myPid() + "/cmdline"

            val f = File(path)

            `is` = FileInputStream(f)
            val bis = if (`is` is BufferedInputStream) `is` else BufferedInputStream(`is`, 8192)
            var available: Int = bis.available()
            // The buffer starts at 8192 bytes or more, because available() may report fewer bytes
            // than the file really holds.
            available = max(8192, available)

            return run {
                val bos = ByteArrayOutputStream(available)
                val buf = ByteArray(8192)

                var n: Int
                // read returns -1 at end of file, which ends the loop, and each chunk of n bytes
                // is appended as it arrives.
                while ((bis.read(buf)).also { n = it } >= 0) {
                    bos.write(buf, 0, n)
                }

                val byteArray = bos.toByteArray()

                // Only bytes that are positive as signed values are kept, so NUL separators are
                // dropped and so is any byte at or above 0x80. For example, the bytes
                // 'a','p','p',0,0 become "app".
                ByteArrayInputStream(
                    byteArray.filter { it > 0 }.toByteArray()
                ).reader(Charsets.UTF_8).use { it.readText() }
            }
        } finally {
            // Any exception from close is swallowed, so it cannot replace the returned string or
            // an exception already in flight.
            try {
                `is`?.close()
            } catch (ignored: Throwable) {
            }
        }
    }

    // Asks the hidden ActivityThread behind the application's LoadedApk for the process name
    val processName: String
        get() {
            val application = ApplicationHolder.application
            // getField finds only public fields, including inherited ones, while the later lookups
            // use getDeclaredField. Each lookup or invoke throws if its member is absent.
            val mLoadedApkField = application.javaClass.getField("mLoadedApk")
            mLoadedApkField.setAccessible(true)
            val mLoadedApk = mLoadedApkField.get(application)

            val mActivityThreadField =
                mLoadedApk.javaClass.getDeclaredField("mActivityThread")
            mActivityThreadField.setAccessible(true)
            val mActivityThread = mActivityThreadField.get(mLoadedApk)

            return mActivityThread.javaClass.getDeclaredMethod("getProcessName")
                .invoke(mActivityThread) as String
        }
}
