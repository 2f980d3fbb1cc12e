/*
 * Builds the owner's log tag on each invoke call: its simple class name, prefixed with the play
 * marker.
 */
package app.playback;

import app.ui.util.ObjectUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioPlayerImplTagProvider extends Lambda<String> implements Function0<String> {
   public final AudioPlayerImpl owner;

   public AudioPlayerImplTagProvider(AudioPlayerImpl owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public String invoke() {
      return ObjectUtilsKt.simpleClassNameTagWithPrefix(this.owner, "  [▶]  ");
   }
}
