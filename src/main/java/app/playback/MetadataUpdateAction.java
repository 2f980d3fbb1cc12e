/*
 * Takes updated metadata for a media item and applies it only when it refers to the item the
 * connector holds now. In that case it replaces the connector's current metadata and forwards it,
 * with the stored extras, to the service callback.
 */
package app.playback;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MetadataUpdateAction extends Lambda<Unit> implements Function1<MediaMetadataCompat, Unit> {

    @Override
    public Unit invoke(MediaMetadataCompat o) {
        Object metadata = o;
        Intrinsics.checkParameterIsNotNull(metadata, "updatedMetadata");
        MediaMetadataCompat currentMetadata = service.currentMetadata;

        boolean sameMediaId;
        // For example, if the current id is "a" and the update's id is "a", the update is stored
        // and forwarded. An update with id "b", or any update when there is no current metadata,
        // is dropped. areEqual also treats two null ids as equal.
        if (currentMetadata != null && 
         Intrinsics.areEqual(
          currentMetadata.getString("android.media.metadata.MEDIA_ID"), ((MediaMetadataCompat)metadata).getString("android.media.metadata.MEDIA_ID")
        )) {
            sameMediaId = true;
        } else {
            sameMediaId = false;
        }
        if (sameMediaId) {
            service.currentMetadata = ((MediaMetadataCompat)metadata);
            service.serviceCallback.onMetadataChanged(((MediaMetadataCompat)metadata), extras);
        }

        return Unit.INSTANCE;
    }

    public MetadataUpdateAction(MediaSessionConnector service, Bundle extras) {
        super(1);
        this.service = service;
        this.extras = extras;
    }

    public final MediaSessionConnector service;
    public final Bundle extras;
}
