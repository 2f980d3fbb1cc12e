/*
 * Runs ExoPlayer progressive downloads, with one DownloadWorker per action, each on its own
 * thread. DownloadTask holds the shared retry settings and a Handler on its creating thread's
 * looper. A worker's volatile state moves by compare-and-set: start spawns the thread that
 * executes run, while cancel and stop interrupt it. run retries downloader.download after
 * IOExceptions, then posts DownloadErrorRunnable with the outcome to the handler.
 */
package app.playback;

import android.os.Handler;
import android.os.Looper;

import app.ui.util.ObjectUtilsKt;

import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DownloadTask {
   public final Long retryDelayMs;

   public final Handler handler;
   public DownloadTask.DownloadWorker worker;
   public final DownloaderConstructorHelper constructorHelper;
   public final int maxRetries;
   public final Function0<String> tag;

   /**
    * Follows the Kotlin default-argument pattern: bit 2 replaces maxRetries with 5 and bit 4
    * replaces retryDelayMs with 800 ms. For example, mask 6 applies both, and mask 0 keeps the
    * passed values.
    */
   public DownloadTask(DownloaderConstructorHelper downloaderConstructorHelper, int maxRetries, Long retryDelayMs, int defaultsMask) {

      if ((defaultsMask & 2) != 0) {
         maxRetries = 5;
      }

      if ((defaultsMask & 4) != 0) {
         retryDelayMs = 800L;
      }

      if (downloaderConstructorHelper == null) {
         Intrinsics.checkNotNullParameter(downloaderConstructorHelper, "downloaderConstructorHelper");
         throw null;
      } else {
         this.constructorHelper = downloaderConstructorHelper;
         this.maxRetries = maxRetries;
         this.retryDelayMs = retryDelayMs;
         this.tag = new DownloadTaskTagProvider(this);
         // The handler uses the constructing thread's looper, or the main looper when that thread
         // has none, so posts always reach a thread with a message loop.
         Looper looper = Looper.myLooper();
         Looper handlerLooper = looper == null ? Looper.getMainLooper() : looper;
         this.handler = new Handler(handlerLooper);
      }
   }

   /**
    * state holds 0 QUEUED, 1 STARTED, 2 COMPLETED, 3 CANCELED, 4 FAILED, 5 and 6 CANCELING, and 7
    * STOPPING, as toString names them. start, cancel and stop make only the moves 0→1, 0→5, 1→6
    * and 1→7.
    */
   static final class DownloadWorker implements Runnable {
      public final Handler handler;
      public final Function0<String> tag;
      public Thread thread;
      public volatile int state;
      public volatile ProgressiveDownloader downloader;
      public boolean stopped;
      public final int maxRetries;
      public final Long retryDelayMs;
      public final DownloaderConstructorHelper helper;
      public final DownloadAction action;

      public DownloadWorker(DownloadAction action, Handler handler, DownloaderConstructorHelper helper, int maxRetries, Long retryDelayMs) {
         if (action == null) {
            Intrinsics.checkNotNullParameter(action, "action");
            throw null;
         } else if (handler == null) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            throw null;
         } else if (helper == null) {
            Intrinsics.checkNotNullParameter(helper, "downloaderConstructorHelper");
            throw null;
         } else {
            this.action = action;
            this.handler = handler;
            this.helper = helper;
            this.maxRetries = maxRetries;
            this.retryDelayMs = retryDelayMs;
            this.tag = new DownloadWorkerTagProvider(this);
         }
      }

      /** compareAndSetStateWithDefaults, under the name the retry and error runnables call. */
      public static boolean compareAndSetState(DownloadTask.DownloadWorker worker, int expect, int update, Throwable error, int defaultsMask) {
         return compareAndSetStateWithDefaults(worker, expect, update, error, defaultsMask);
      }

      /**
       * Returns false and leaves state alone when state differs from expect; otherwise it stores
       * update and returns true. Bit 4 of defaultsMask sets error to null.
       */
      public static boolean compareAndSetStateWithDefaults(DownloadTask.DownloadWorker worker, int expect, int update, Throwable error, int defaultsMask) {
         if ((defaultsMask & 4) != 0) {
            error = null;
         }

         boolean result;
         if (worker.state != expect) {
            result = false;
         } else {
            worker.state = update;
            result = true;
         }

         return result;
      }

      /**
       * A queued job moves to 5 and posts DownloadRetryRunnable with no thread started. A started
       * job moves to 6, cancels its downloader and interrupts its thread, which ends a retry sleep
       * at once. Any other state is left unchanged.
       */
      public final void cancel() {
         if (compareAndSetStateWithDefaults(this, 0, 5, (Throwable)null, 4)) {
            this.handler.post(new DownloadRetryRunnable(this));
         } else if (compareAndSetStateWithDefaults(this, 1, 6, (Throwable)null, 4)) {
            Downloader currentDownloader = this.downloader;
            if (currentDownloader != null) {
               currentDownloader.cancel();
            }

            Thread currentThread = this.thread;
            if (currentThread != null) {
               currentThread.interrupt();
            }
         }

      }

      public final boolean compareAndSetState(int expect, int update, Throwable error) {
         if (this.state != expect) {
            return false;
         }
         this.state = update;
         return true;
      }

      public final boolean matchesAction(DownloadAction other) {
         if (other == null) {
            Intrinsics.checkNotNullParameter(other, "other");
            throw null;
         } else {
            return Intrinsics.areEqual(this.action, other);
         }
      }

      /**
       * Only a QUEUED job starts, so repeated calls, or calls after cancel, spawn no second
       * thread.
       */
      public final void start() {
         if (compareAndSetStateWithDefaults(this, 0, 1, (Throwable)null, 4)) {
            this.thread = new Thread(this);
            Thread workerThread = this.thread;
            if (workerThread == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            workerThread.start();
         }

      }

      /**
       * Only a STARTED job stops: it moves to 7 and interrupts the thread, ending the retry loop
       * at its next check or sleep. The downloader itself is not cancelled.
       */
      public final void stop() {
         if (compareAndSetStateWithDefaults(this, 1, 7, (Throwable)null, 4)) {
            Thread workerThread = this.thread;
            if (workerThread != null) {
               workerThread.interrupt();
            }
         }

      }

      @Override
      public void run() {
         // The error is held in a Ref so the posted runnable can read it. It stays null on
         // success, on interruption, and when there is nothing to run.
         Ref.ObjectRef<Throwable> error = new Ref.ObjectRef<>();
         error.element = null;

         try {
            // Only progressive actions do work. Any other action, or a remove action, posts a null
            // error straight away.
            if (this.action instanceof ProgressiveDownloadAction) {
               ProgressiveDownloader downloader = ((ProgressiveDownloadAction)this.action).createDownloader(this.helper);
               this.downloader = downloader;
               if (!this.action.isRemoveAction) {
                  long lastCachedBytes = -1L;
                  int errorCount = 0;

                  while (!Thread.interrupted()) {

                     try {
                        downloader.download();
                        break;
                     } catch (IOException e) {
                        long cachedBytes = downloader.counters.totalCachedBytes();
                        // Progress since the last failure resets the retry counter.
                        if (cachedBytes != lastCachedBytes) {
                           lastCachedBytes = cachedBytes;
                           errorCount = 0;
                        }

                        // Retries happen only while the state is still STARTED. After cancel or
                        // stop has moved the state on, the IOException is rethrown at once.
                        if (this.state == 1) {
                           errorCount++;
                           // With maxRetries 5, five failures in a row without new cached bytes
                           // are retried, and the sixth is rethrown.
                           if (errorCount <= this.maxRetries) {
                              Long delayMs = this.retryDelayMs;
                              // Without a fixed delay, the wait is (errorCount − 1) seconds capped
                              // at 4 s: 0, 1000, 2000, 3000, 4000 and 4000 ms for counts 1 to 6.
                              long delay = delayMs != null ? delayMs.longValue() : Math.min((errorCount - 1) * 1000L, 4000L);
                              // An interrupt during this sleep throws InterruptedException, which
                              // the outer catch records as the error, like any other throwable.
                              Thread.sleep(delay);
                              continue;
                           }
                        }

                        throw e;
                     }
                  }
               }
            }
         } catch (Throwable t) {
            error.element = t;
         }

         // Posts exactly once per run, so the result is handled on the handler's thread, not on
         // the worker thread.
         this.handler.post(new DownloadErrorRunnable(this, error));
      }

      @Override
      public String toString() {
         StringBuilder builder = (new StringBuilder()).append(ObjectUtilsKt.simpleClassNameTag(this)).append("{action=").append(this.action).append(", ");
         String stateName;
         switch(this.state) {
         case 0:
            stateName = "QUEUED";
            break;
         case 1:
            stateName = "STARTED";
            break;
         case 2:
            stateName = "COMPLETED";
            break;
         case 3:
            stateName = "CANCELED";
            break;
         case 4:
            stateName = "FAILED";
            break;
         case 5:
         case 6:
            stateName = "CANCELING";
            break;
         case 7:
            stateName = "STOPPING";
            break;
         default:
            stateName = "UNKNOWN";
         }

         return builder.append(stateName).append('}').toString();
      }
   }

}
