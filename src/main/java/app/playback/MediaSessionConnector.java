/*
 * Bridges media session commands to the AudioPlayerImpl behind the PlaybackListener and
 * republishes the player's state to the ServiceCallback. Commands arrive through the inner
 * SessionCallback. It resolves metadata from the extras, takes a PlaybackSource from them, and
 * then plays, prepares, pauses or stops the player. updatePlaybackState is the one place that
 * hands a PlaybackStateCompat to onPlaybackStateChanged. It combines position, buffered position,
 * error message, playWhenReady and duration, and its mapped state starts or stops a 250 ms
 * progress loop on the main-thread handler. That loop re-enters through ProgressUpdater, and
 * isProgressScheduled keeps the loop from being started twice while one is already running.
 */
package app.playback;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.os.SystemClock;
import androidx.annotation.Nullable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.MediaItem;
import app.core.context.AppContextHolder;
import app.ui.common.BitmapTarget;
import app.ui.common.Token;
import com.bumptech.glide.Glide;

/**
 * Connects the media session callbacks to the audio player and publishes the player's
 * playback state and the current media metadata to the {@link ServiceCallback}.
 */
final public class MediaSessionConnector
   implements PlaybackListener.Callback {

   /**
    * Main-looper handler, so every progress tick runs on the main thread.
    */
   public final Handler handler;
   public final Runnable progressRunnable;

   public final ServiceCallback serviceCallback;
   public final Token contextProvider;
   public final PlaybackListener playback;
   /**
    * Actions advertised in every state built from stateBuilder: play, pause and the play/pause
    * toggle.
    */
   public final long actions = PlaybackStateCompat.ACTION_PLAY |
      PlaybackStateCompat.ACTION_PAUSE |
      PlaybackStateCompat.ACTION_PLAY_PAUSE;

   public final MediaSessionCompat.Callback sessionCallback;
   /**
    * Set on the builder once, then rewritten before every build with the "playWhenReady" and
    * "duration" keys.
    */
   public final Bundle stateExtras;
   /**
    * Reused across updates, so state and error message are overwritten on each call rather than
    * rebuilt.
    */
   public final PlaybackStateCompat.Builder stateBuilder;

   public final kotlin.jvm.functions.Function0<String> tagProvider;
   /**
    * Extras of the item being played; updateMediaMetadata compares their media id to skip
    * rebuilding metadata for the same item.
    */
   public Bundle currentExtras;
   public MediaMetadataCompat currentMetadata;
   /**
    * True while the progress loop runs; stops startProgressUpdates from resetting the pending 250
    * ms delay.
    */
   public boolean isProgressScheduled;

   /**
    * playback must be an AudioPlayerImpl; the constructor casts it to register itself as the
    * player's callback, and any other type throws ClassCastException.
    */
   public MediaSessionConnector(ServiceCallback serviceCallback, Token contextProvider, PlaybackListener playback) {

      this.serviceCallback = serviceCallback;
      this.contextProvider = contextProvider;
      this.playback = playback;
      ((AudioPlayerImpl) playback).callback = this;

      this.sessionCallback = new SessionCallback();

      this.stateExtras = new Bundle();
      stateBuilder = new PlaybackStateCompat.Builder()
         .setActions(actions)
         .setExtras(stateExtras);

      handler = new Handler(Looper.getMainLooper());
      progressRunnable = new ProgressUpdater(this);
      tagProvider = new MediaSessionConnectorTagProvider(this);
   }

   @Nullable
   public static Boolean getPlayWhenReady(@Nullable Bundle extras) {
      // Returns null rather than false when the key is absent, so callers can tell "not published"
      // from "not playing".
      final String key = "playWhenReady";
      return ((extras != null) && extras.containsKey(key)) ? extras.getBoolean(key) : null;
   }

   public static void updatePlaybackState(MediaSessionConnector connector, int code,
      @Nullable String title, boolean showNotification) {
      connector.updatePlaybackState(code, title, showNotification);
   }

   public static void setCurrentMetadata(MediaSessionConnector connector,
      MediaMetadataCompat metadata) {
      connector.currentMetadata = metadata;
   }

   public static MediaMetadataCompat getCurrentMetadata(MediaSessionConnector connector) {
      return connector.currentMetadata;
   }

   public static PlaybackListener getPlayback(MediaSessionConnector connector) {
      return connector.playback;
   }

   @Nullable
   public static Long getDurationExtra(@Nullable Bundle extras) {
      // Reads the duration written by updatePlaybackState; null when neither an override nor a
      // known player duration existed.
      final String key = "duration";
      return ((extras != null) && extras.containsKey(key)) ? extras.getLong(key) : null;
   }

   public static ServiceCallback getServiceCallback(MediaSessionConnector connector) {
      return connector.serviceCallback;
   }

   public static kotlin.jvm.functions.Function0<String> getErrorProvider(MediaSessionConnector connector) {
      return connector.tagProvider;
   }

   /**
    * Runs periodically while playing: stops playback once the position reaches the source's duration override, otherwise reschedules itself
    * and publishes the playback state.
    */
   public static void updateProgress(final MediaSessionConnector connector) {
      // Example: with overrideDuration 60000 and position 60100, reachedEnd is true and
      // stopPlayback rewinds. The runnable is not posted again, so the loop ends here.
      final AudioPlayerImpl audioPlayer = (AudioPlayerImpl) connector.playback;
      final PlaybackSource source = audioPlayer.source;

      final boolean reachedEnd = source != null && source.overrideDuration != null &&
         audioPlayer.getCurrentPosition() >= source.overrideDuration;

      final boolean shouldStopUpdates = reachedEnd;

      if (shouldStopUpdates) {
         connector.stopPlayback();
      } else {
         // Removing before posting keeps at most one tick pending.
         connector.handler.removeCallbacks(connector.progressRunnable);
         connector.handler.postDelayed(connector.progressRunnable, 250L);
         // Passes a null title, so the code is ignored and the state comes from the player; passes
         // no notification flag, so ticks only refresh the session.
         connector.updatePlaybackState(PlaybackStateCompat.STATE_NONE, null, false);
      }
   }

   public final void reportInternalError() {
      stopWithError(PlaybackStateCompat.STATE_NONE, "Internal error");
   }

   /**
    * Gives up audio focus, unregisters the player's broadcast receiver, releases the player and publishes the final state.
    */
   public final void stopWithError(int code, @Nullable String title) {
      final AudioPlayerImpl audioPlayer = (AudioPlayerImpl) this.playback;
      // Focus state is reset only when the audio manager grants the abandon request.
      if (audioPlayer.audioManager.abandonAudioFocus(audioPlayer.audioFocusListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
         audioPlayer.audioFocusState = 0;
      }
      // Guarded by the flag because unregistering a receiver that is not registered throws
      // IllegalArgumentException.
      if (audioPlayer.receiverRegistered) {
         audioPlayer.context.unregisterReceiver(audioPlayer.broadcastReceiver);
         audioPlayer.receiverRegistered = false;
      }
      audioPlayer.releasePlayer(true);
      serviceCallback.onPlaybackReset();

      updatePlaybackState(code, title, true);

      // Cleared after publishing, because the publish may have called startProgressUpdates if the
      // player still reported playing or buffering.
      isProgressScheduled = false;
      handler.removeCallbacks(progressRunnable);
   }

   public final void updatePlaybackState(int code, @Nullable String title, boolean showNotification) {

      final AudioPlayerImpl audioPlayer = (AudioPlayerImpl) this.playback;
      audioPlayer.isSeekable();
      final long currentPosition = audioPlayer.getCurrentPosition();

      final SimpleExoPlayer player = audioPlayer.player;
      final PlaybackSource source = audioPlayer.source;
      long bufferedPosition = 0L;
      // Buffered position is computed only when the player duration is known and non-zero. This
      // also keeps the scaling below from dividing by zero.
      if (player != null && source != null && player.getDuration() != 0L && player.getDuration() != C.TIME_UNSET) {
         bufferedPosition = audioPlayer.getBufferedPosition(player, source);
         final Long overrideDuration = source.overrideDuration;
         // the buffered position is mapped onto the overridden duration of the source
         if (overrideDuration != null) {
            // Example: player duration 30000, override 60000 and buffered 15000 give 15000 × 2 =
            // 30000. A buffered value equal to the player duration maps straight to the override.
            // With override 20000 and buffered 25000, the else branch clamps to 20000.
            if (overrideDuration > player.getDuration()) {
               if (bufferedPosition == player.getDuration()) {
                  bufferedPosition = overrideDuration;
               } else {
                  final double scaledPosition = (double) bufferedPosition * ((double) overrideDuration / player.getDuration());
                  if (Double.isNaN(scaledPosition)) {
                     throw new IllegalArgumentException("Cannot round NaN value.");
                  }
                  bufferedPosition = Math.round(scaledPosition);
               }
            } else if (bufferedPosition > overrideDuration) {
               bufferedPosition = overrideDuration;
            }
         }
      }

      // The base state comes from the player; a non-null title forces STATE_ERROR and attaches the
      // code.
      int mappedPlaybackState = audioPlayer.getPlaybackStateCode();
      if (title != null) {
         stateBuilder.setErrorMessage(code, title);
         mappedPlaybackState = PlaybackStateCompat.STATE_ERROR;
      } else {
         // Clears any error message left in the reused builder by an earlier error.
         stateBuilder.setErrorMessage(Integer.MIN_VALUE, null);
      }

      // States not listed leave the progress loop as it is.
      switch (mappedPlaybackState) {
         case PlaybackStateCompat.STATE_STOPPED:
         case PlaybackStateCompat.STATE_PAUSED:
            stopProgressUpdates();
            break;
         case PlaybackStateCompat.STATE_PLAYING:
         case PlaybackStateCompat.STATE_BUFFERING:
            startProgressUpdates();
            break;
         case PlaybackStateCompat.STATE_NONE:
         case PlaybackStateCompat.STATE_ERROR:
            // Unlike stopProgressUpdates, this stops the loop unconditionally. It also forgets the
            // current item, so the next updateMediaMetadata resolves it afresh.
            isProgressScheduled = false;
            handler.removeCallbacks(progressRunnable);
            currentExtras = null;
            currentMetadata = null;
            break;
      }

      // Speed 1.0 and an elapsedRealtime timestamp let session clients extrapolate the position
      // between updates.
      stateBuilder.setState(mappedPlaybackState, currentPosition, 1.0F, SystemClock.elapsedRealtime())
         .setBufferedPosition(bufferedPosition);

      stateExtras.putBoolean("playWhenReady", audioPlayer.isPlaying());

      // Prefers the source's override duration. A player duration of TIME_UNSET counts as unknown,
      // and the key is then removed.
      Long duration = null;
      {
         final SimpleExoPlayer currentPlayer = audioPlayer.player;
         final PlaybackSource currentSource = audioPlayer.source;

         if (currentPlayer != null && currentSource != null) {
            final Long overrideDuration = currentSource.overrideDuration;
            if (overrideDuration != null) duration = overrideDuration;
            else if (currentPlayer.getDuration() != C.TIME_UNSET) duration = currentPlayer.getDuration();
         }
      }

      final Long playerDuration = duration;
      if (playerDuration != null) stateExtras.putLong("duration", playerDuration);
      else stateExtras.remove("duration");

      serviceCallback.onPlaybackStateChanged(stateBuilder.build());
      // Only playing or paused states with showNotification reach onPlaybackUpdate. Progress ticks
      // pass false, so they never touch the notification.
      if (showNotification && ((mappedPlaybackState == PlaybackStateCompat.STATE_PLAYING) ||
         (mappedPlaybackState == PlaybackStateCompat.STATE_PAUSED))) {
         serviceCallback.onPlaybackUpdate(mappedPlaybackState, currentExtras, currentMetadata);
      }
   }

   /**
    * Media ids are compared with TextUtils.equals, so two extras both lacking the id also count as
    * the same item. The cached metadata is then republished without rebuilding it or reloading
    * art.
    */
   public final void updateMediaMetadata(String id, Bundle extras) {

      if (currentExtras != null) {

         if (extras != null && TextUtils.equals(currentExtras.getString("com.ralvenix.puremind.android.audio.MEDIA_ID"),
            extras.getString("com.ralvenix.puremind.android.audio.MEDIA_ID"))) {
            // metadata already resolved
            serviceCallback.onMetadataChanged(this.currentMetadata, this.currentExtras);
            return;
         }
      }

      // Stored before building, so later calls compare against this item even while its art is
      // still loading.
      currentExtras = extras;

      final Token contextProvider = this.contextProvider;
      final Context context = ((AppContextHolder) contextProvider).getContext();

      // Handed to AlbumArtUpdater; it takes effect asynchronously, after Glide delivers the
      // bitmap.
      final MetadataUpdateAction mediaMetadataListener =
         new MetadataUpdateAction(this, extras);

      final MediaMetadataCompat metadata;
      // Null extras, or extras without a media item, lead to null metadata, which is still
      // published below.
      final MediaItem mediaItem = extras != null ?
         (MediaItem) extras.getParcelable("com.ralvenix.puremind.android.audio.MEDIA_ITEM") : null;

      if (mediaItem != null) {

         MediaMetadataCompat builtMetadata;
         final ContentModel model = mediaItem.getContentModel();

         if (model != null) {
            final String url = mediaItem.getResourceUrl();
            final Integer estimatedDuration = mediaItem.getEstimatedDuration();
            final String titleKey = "android.media.metadata.TITLE";
            final String title = mediaItem.getTitle();
            final String displayTitleKey = "android.media.metadata.DISPLAY_TITLE";
            final String subtitle = mediaItem.getSubtitle();
            final String artistKey = "android.media.metadata.ARTIST";
            final Integer imageResId = model.getImageResId();

            final MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

            if (estimatedDuration != null) {
               // The estimate is treated as seconds: 90 becomes 90000 ms.
               final long millis = (long) estimatedDuration * 1000L;
               builder.putLong("android.media.metadata.DURATION", millis);
            }
            // Text
            builder.putString("android.media.metadata.MEDIA_ID", id);
            builder.putString("android.media.metadata.MEDIA_URI", url);
            // The title fills both TITLE and DISPLAY_TITLE; the subtitle fills both
            // DISPLAY_SUBTITLE and ARTIST.
            builder.putString(titleKey, title);
            builder.putString(displayTitleKey, title);
            builder.putString("android.media.metadata.DISPLAY_SUBTITLE", subtitle);
            builder.putString(artistKey, subtitle);

            builtMetadata = builder.build();
            // Metadata without art is published immediately below; the bitmap load only starts
            // here and finishes later.
            if (imageResId != null) {
               final AlbumArtUpdater receiver = new AlbumArtUpdater(builtMetadata, mediaMetadataListener);

               Glide.with(context)
                  .asBitmap()
                  .load(imageResId)
                  .into(new BitmapTarget(receiver));
            }
         } else builtMetadata = null;

         metadata = builtMetadata;
      } else metadata = null;

      this.currentMetadata = metadata;
      serviceCallback.onMetadataChanged(this.currentMetadata, this.currentExtras);
   }

   public final void pausePlayback() {

      // Pauses only if playback was requested, so an idle player produces no onPlaybackPaused.
      if (((AudioPlayerImpl) playback).isPlaybackRequested()) {
         ((AudioPlayerImpl) playback).pause0();

         serviceCallback.onPlaybackPaused();
         // Keeps the loop running if the source is not fully buffered, so the buffered position
         // keeps updating while paused.
         stopProgressUpdates();
      }
   }

   public final void notifyStopped(int code, @Nullable String error) {
      updatePlaybackState(code, error, true);
   }

   public final void clearMediaState() {
      currentExtras = null;
      currentMetadata = null;
   }

   /**
    * Rewinds to zero after pausing, then publishes a forced state with notification, so clients
    * see position 0 as paused.
    */
   public void stopPlayback() {
      final AudioPlayerImpl audioPlayer = (AudioPlayerImpl) playback;
      audioPlayer.pausedByFocusLoss = true;
      audioPlayer.pause0();
      audioPlayer.seekTo(0L);

      serviceCallback.onPlaybackPaused();
      forceUpdatePlaybackState();
      stopProgressUpdates();
   }

   public final void startProgressUpdates() {
      // Does nothing while a loop is already scheduled.
      if (!isProgressScheduled) {
         isProgressScheduled = true;
         handler.removeCallbacks(progressRunnable);
         handler.postDelayed(progressRunnable, 250L);
      }
   }

   /**
    * Stops the progress updates only once the player has buffered the whole source.
    */
   public final void stopProgressUpdates() {
      final AudioPlayerImpl audioPlayer = (AudioPlayerImpl) playback;
      final SimpleExoPlayer player = audioPlayer.player;
      final PlaybackSource source = audioPlayer.source;
      // Fully buffered means the buffered position equals the player duration. Otherwise ticks
      // continue, and updateProgress reposts itself.
      final boolean isFullyBuffered = player != null && source != null &&
         audioPlayer.getBufferedPosition(player, source) == player.getDuration();
      if (isFullyBuffered) {
         isProgressScheduled = false;
         handler.removeCallbacks(progressRunnable);
      }
   }

   /**
    * Publishes the current state again, so the session and the notification pick up changed
    * resources (AudioService calls it when the app language changes).
    */
   public final void refresh() {
      forceUpdatePlaybackState();
   }

   public final void forceUpdatePlaybackState() {
      // With a null title, the MIN_VALUE code is never used as an error code.
      updatePlaybackState(Integer.MIN_VALUE, null, true);
   }

   private final class SessionCallback extends MediaSessionCompat.Callback {

      /**
       * Seeks the player to the given position.
       */
      @Override
      public void onSeekTo(long seekPosition) {
         ((AudioPlayerImpl) playback).seekTo(seekPosition);
      }

      /**
       * Pauses playback if it was requested.
       */
      @Override
      public void onPause() {
         pausePlayback();
      }

      /**
       * Resolves the metadata of the given media item and plays its source.
       */
      @Override
      public void onPlayFromMediaId(String mediaId, Bundle extras) {

         // A missing id reports an internal error; onPrepareFromMediaId instead ignores it
         // silently.
         if (mediaId == null) {
            reportInternalError();
            return;
         }

         // Metadata is resolved before the source is looked up, so clients see the item even if no
         // source is found.
         updateMediaMetadata(mediaId, extras);

         // The source comes from the extras, not from mediaId.
         final PlaybackSource descriptor = MediaIdBuilder.INSTANCE.getMediaDescriptor(extras);
         if (descriptor == null) {
            reportInternalError();
         } else {
            // Notifies the service before play starts, and then starts the progress loop.
            serviceCallback.onPlaybackFinished();
            ((AudioPlayerImpl) playback).play(descriptor);
            startProgressUpdates();
         }
      }

      /**
       * Plays the player's current source, if there is one.
       */
      @Override
      public void onPlay() {
         final PlaybackSource descriptor = ((AudioPlayerImpl) playback).source;
         if (descriptor != null) {
            serviceCallback.onPlaybackFinished();
            ((AudioPlayerImpl) playback).play(descriptor);
            startProgressUpdates();
         }
      }

      /**
       * Resolves the metadata of the given media item and prepares its source.
       */
      @Override
      public void onPrepareFromMediaId(final String mediaId, final Bundle extras) {
         // A null id is ignored without reporting an error.
         if (mediaId != null) {
            updateMediaMetadata(mediaId, extras);

            final PlaybackSource descriptor = MediaIdBuilder.INSTANCE.getMediaDescriptor(extras);
            if (descriptor == null) {
               reportInternalError();
            } else {
               serviceCallback.onPlaybackStopped();
               final AudioPlayerImpl audioPlayer = (AudioPlayerImpl) playback;
               // Prepares without playing, preceded by onPlaybackStopped, as the interface
               // documents.
               audioPlayer.prepareSource(descriptor);
               startProgressUpdates();
            }
         }
      }

      /**
       * Swaps in the source described by the extras when it equals the current one and publishes the playback state.
       */
      @Override
      public void onCommand(String command, Bundle extras, ResultReceiver cb) {
         final PlaybackSource descriptor = MediaIdBuilder.INSTANCE.getMediaDescriptor(extras);
         final AudioPlayerImpl audioPlayer = (AudioPlayerImpl) playback;

         // The command string is not inspected. The source is replaced only by an equal
         // descriptor, which includes both being null.
         if (descriptor == null ? audioPlayer.source == null : descriptor.equals(audioPlayer.source)) {
            audioPlayer.source = descriptor;
         }
         // Publishes without notification, the same as a progress tick.
         updatePlaybackState(PlaybackStateCompat.STATE_NONE, null, false);
      }

      /**
       * Stops playback and releases the player.
       */
      @Override
      public void onStop() {
         // A null title means the stop publishes the player's state, not an error.
         stopWithError(Integer.MIN_VALUE, null);
      }
   }

   /**
    * Receives the playback state and metadata published by the connector.
    */
   public interface ServiceCallback {

      /**
       * Called with the playing or paused state when the notification is to be updated.
       *
       * @param newState The new player state code.
       * @param extras Extras of the current media item, if available.
       * @param metadata Metadata to the currently played media item, if available.
       */
      void onPlaybackUpdate(int newState, Bundle extras, MediaMetadataCompat metadata);

      /**
       * Called when the playback state has changed.
       *
       * @param state Playback state to set.
       */
      void onPlaybackStateChanged(PlaybackStateCompat state);

      /**
       * Called when meta data changed
       *
       * @param metadata A metadata to switch into
       * @param extras Extras of the current media item, if available.
       */
      void onMetadataChanged(MediaMetadataCompat metadata, Bundle extras);

      /**
       * Called before a media item's source is prepared
       */
      void onPlaybackStopped();

      /**
       * Called after the player was released
       */
      void onPlaybackReset();

      /**
       * Called when playback paused
       */
      void onPlaybackPaused();

      /**
       * Called before playback started
       */
      void onPlaybackFinished();
   }
}
