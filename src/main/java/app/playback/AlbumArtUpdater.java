package app.playback;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a copy of metadata with the bitmap under ALBUM_ART and passes it to callback. The
 * original metadata is left unchanged, and a null bitmap throws.
 */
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
      if (bitmap == null) {
         Intrinsics.throwParameterIsNullException("bitmap");
         throw null;
      } else {
         MediaMetadataCompat mediaMetadataCompat= metadata;
         // The Bundle copy constructor gives the new metadata its own top-level map, so the put
         // below does not touch the original.
         Bundle bundle = new Bundle(mediaMetadataCompat.b_4);
         MediaSessionCompat.a(bundle);

         String ALBUM_ART="android.media.metadata.ALBUM_ART";

            if (MediaMetadataCompat.a.containsKey(ALBUM_ART) && MediaMetadataCompat.a.get(ALBUM_ART).intValue() != 2) {
                  throw new IllegalArgumentException("The " + ALBUM_ART + " key cannot be used to put a Bitmap");
            }

         bundle.putParcelable("android.media.metadata.ALBUM_ART", bitmap);

         MediaMetadataCompat updatedMetadata = new MediaMetadataCompat(bundle);

         callback.invoke(updatedMetadata);
         return Unit.INSTANCE;
      }
   }
}
