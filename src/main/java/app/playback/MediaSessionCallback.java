/*
 * Relays media controller events to the notification manager, storing the new metadata or playback
 * state there, then redrawing, stopping or rebinding.
 */
package app.playback;

import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import kotlin.jvm.internal.Intrinsics;

public final class MediaSessionCallback extends MediaControllerCompat.Callback {
   public final PlaybackNotificationManager manager;

   public MediaSessionCallback(PlaybackNotificationManager manager) {
      this.manager = manager;
   }

   /**
    * When the session goes away, has the manager fetch the service's current token and rebind. A
    * RemoteException from that is caught and dropped.
    */
   @Override
   public void onSessionDestroyed() {
      PlaybackNotificationManager.getTag(this.manager);

      try {
         // Makes the RemoteException that refreshSessionToken rethrows unchecked catchable here.
         if (false) {
            throw (RemoteException) null;
         }

         PlaybackNotificationManager.refreshSessionToken(this.manager);
      } catch (RemoteException e) {
         PlaybackNotificationManager.getTag(this.manager);
      }

   }

   /**
    * Metadata is stored before showNotification so that the rebuilt notification uses the new
    * album art.
    */
   @Override
   public void onMetadataChanged(MediaMetadataCompat metadata) {
      PlaybackNotificationManager.setMetadata(this.manager, metadata);
      PlaybackNotificationManager.getTag(this.manager);
      PlaybackNotificationManager.showNotification(this.manager);
   }

   @Override
   public void onPlaybackStateChanged(PlaybackStateCompat state) {
      if (state == null) {
         Intrinsics.checkNotNullParameter(state, "state");
         throw null;
      } else {
         Integer previousState = PlaybackNotificationManager.getPlaybackState(this.manager);
         int newState = state.getState();
         boolean stateChanged;
         if (previousState == null || previousState != newState) {
            stateChanged = true;
         } else {
            stateChanged = false;
         }

         // The new state is stored before stopSession or showNotification runs, because
         // buildNotification reads it. A missing previous state counts as a change.
         PlaybackNotificationManager.setPlaybackState(this.manager, state.getState());
         PlaybackNotificationManager.getTag(this.manager);
         // STATE_NONE (0) and STATE_STOPPED (1) end the session. For any other state, for example
         // 3 followed by 2 (playing, then paused), the notification is rebuilt only when the state
         // number changed, so repeated updates with the same state do not repost it.
         switch(state.getState()) {
         case 0:
         case 1:
            this.manager.stopSession();
            break;
         default:
            if (stateChanged) {
               PlaybackNotificationManager.showNotification(this.manager);
            }
         }

      }
   }
}
