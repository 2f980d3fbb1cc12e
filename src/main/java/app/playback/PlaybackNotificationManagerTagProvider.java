package app.playback;

import app.ui.util.ObjectUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log tag for the notification manager. It uses the same play marker as AudioPlayerImplTagProvider.
 */
public final class PlaybackNotificationManagerTagProvider extends Lambda implements Function0 {
   public final PlaybackNotificationManager manager;

   public PlaybackNotificationManagerTagProvider(PlaybackNotificationManager manager) {
      super(0);
      this.manager = manager;
   }

   @Override
   public Object invoke() {
      return ObjectUtilsKt.simpleClassNameTagWithPrefix(this.manager, "  [▶]  ");
   }
}
