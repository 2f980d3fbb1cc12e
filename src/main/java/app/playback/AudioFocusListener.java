/*
 * Maps Android audio focus changes onto the owning player's focus state, then has the player apply
 * that state after every change.
 */
package app.playback;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
   public final AudioPlayerImpl owner;

   public AudioFocusListener(AudioPlayerImpl owner) {
      this.owner = owner;
   }

   @Override
   public final void onAudioFocusChange(int focusChange) {
      AudioPlayerImpl.getTagProvider(this.owner);
      // Codes other than the four handled here leave the focus state as it was, but
      // applyFocusState still runs.
      switch(focusChange) {
      case -3:
         AudioPlayerImpl.setFocusState(this.owner, 1);
         break;
      // Only a transient loss also records, through setResumeOnFocus, whether the player is
      // playing at that moment.
      case -2:
         AudioPlayerImpl.setFocusState(this.owner, 0);
         AudioPlayerImpl player = this.owner;

         AudioPlayerImpl.setResumeOnFocus(player, player.isPlaying());
         break;
      case -1:
         AudioPlayerImpl.setFocusState(this.owner, 0);
         break;
      case 1:
         AudioPlayerImpl.setFocusState(this.owner, 2);
      }

      AudioPlayerImpl.applyFocusState(this.owner);
   }
}
