/*
 * Builds the task's log tag on each invoke: its simple class name, prefixed with the download
 * marker.
 */
package app.playback;

import app.ui.util.ObjectUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadTaskTagProvider extends Lambda implements Function0 {
   public final DownloadTask task;

   public DownloadTaskTagProvider(DownloadTask task) {
      super(0);
      this.task = task;
   }

   @Override
   public Object invoke() {
      return ObjectUtilsKt.simpleClassNameTagWithPrefix(this.task, "  ⬇⬇  ");
   }
}
