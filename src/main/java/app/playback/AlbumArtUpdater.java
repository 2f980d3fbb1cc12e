/*
 * Receives a loaded Bitmap, copies the held metadata with that bitmap set as album art, and hands
 * the copy to the stored callback. Its only normal return is Unit.
 */
package app.playback;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumArtUpdater extends Lambda implements Function1 {
   public final MediaMetadataCompat metadata;
   public final Function1 callback;

   public AlbumArtUpdater(MediaMetadataCompat metadata, Function1 callback) {
      super(1);
      this.metadata = metadata;
      this.callback = callback;
   }

   @Override
   public Object invoke(Object p1) {
      Bitmap bitmap = (Bitmap)p1;
      // A null bitmap fails the Kotlin parameter check, which throws, so the callback is never
      // reached.
      if (bitmap == null) {
         Intrinsics.checkNotNullParameter(bitmap, "bitmap");
         throw null;
      } else {
         MediaMetadataCompat mediaMetadataCompat= metadata;
         // The Builder copies the metadata's bundle, so the put below does not touch the
         // original.
         MediaMetadataCompat updatedMetadata = new MediaMetadataCompat.Builder(mediaMetadataCompat)
               .putBitmap("android.media.metadata.ALBUM_ART", bitmap)
               .build();

         callback.invoke(updatedMetadata);
         return Unit.INSTANCE;
      }
   }
}
