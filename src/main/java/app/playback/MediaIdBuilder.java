/*
 * Reads the media item packed in a Bundle and builds media ids: segments joined by '/' with an
 * optional '|' suffix, where segments containing either separator are rejected.
 */
package app.playback;

import android.os.Bundle;

import com.ralvenix.puremind.android.screens.audio.MediaItem;

import kotlin.jvm.internal.Intrinsics;

public final class MediaIdBuilder {
   public static final MediaIdBuilder INSTANCE = new MediaIdBuilder();

   public final MediaItem getMediaItem(Bundle bundle) {
      MediaItem item;
      if (bundle != null) {
         item = (MediaItem) bundle.getParcelable("com.ralvenix.puremind.android.audio.MEDIA_ITEM");
      } else {
         item = null;
      }

      return item;
   }

   /**
    * Turns the bundle's media item into a PlaybackSource from its resource URL and override
    * duration. Returns null when the bundle is null or holds no item.
    */
   public final PlaybackSource getMediaDescriptor(Bundle metaData) {
      MediaItem mediaItem = this.getMediaItem(metaData);
      if (mediaItem != null) {
         return new PlaybackSource(app.network.BackendUrl.of(mediaItem.getResourceUrl()), mediaItem.getOverrideDuration());
      } else {
         return null;
      }
   }

   /**
    * Example: mediaId 7 and programId 3 give MEDIA_ID_PROGRAMS/7|3.
    */
   public final String buildProgramMediaId(int mediaId, int programId) {
      return this.buildMediaIdPath(String.valueOf(programId), new String[]{
              "MEDIA_ID_PROGRAMS", String.valueOf(mediaId)});
   }

   /**
    * A null mediaType drops the second segment, and a null suffixId drops the '|' part. For
    * example, ("abc", 5, 2) gives abc/2|5 and ("abc", null, null) gives abc.
    */
   public final String buildMediaId(String mediaId, Integer suffixId, Integer mediaType) {
      String newMediaId;
      if (mediaType == null) {
         newMediaId = this.buildMediaIdPath(suffixId != null ? String.valueOf(suffixId) : null, new String[]{mediaId});
      } else {
         newMediaId = this.buildMediaIdPath(suffixId != null ? String.valueOf(suffixId) : null, new String[]{mediaId, String.valueOf(mediaType)});
      }

      return newMediaId;
   }

   /**
    * Adds no trailing '/'. An empty segment list gives just |subpath, or an empty string when
    * subpath is null.
    */
   public final String buildMediaIdPath(String subpath, String... pathSegments) {
      StringBuilder sb = new StringBuilder();
      int length = pathSegments.length;
      int i;
      boolean isValidSegment;
      for(i = 0; i < length; ++i) {

        String pathSegment = pathSegments[i];
         // Refusing '/' and '|' inside segments means every separator in the result is one this
         // method placed. A null segment passes and is appended as the text null, and the subpath
         // is not checked.
         if ((pathSegments[i] != null) && (kotlin.text.StringsKt.indexOf(pathSegment, '/', 0, false) >= 0 || kotlin.text.StringsKt.indexOf(pathSegment, '|', 0, false) >= 0)) {
            isValidSegment = false;
         } else {
            isValidSegment = true;
         }
         if (!isValidSegment) {
            throw new IllegalArgumentException("Invalid category: " + pathSegments[i]);
         }

         sb.append(pathSegments[i]);
         if (i < pathSegments.length - 1) {
            sb.append('/');
         }
      }

      if ((subpath != null)) {
         sb.append('|');
         sb.append(subpath);
      }

      String result = sb.toString();
      Intrinsics.checkExpressionValueIsNotNull(result, "sb.toString()");
      return result;
   }
}
