/*
 * PickerListener for a TimerItemHolder that keeps the SolePlaybackActivity; it declares no methods
 * of its own.
 */
package app.audio.playback.ui;

import audio.playback.holders.TimerItemHolder;

import com.ralvenix.puremind.android.screens.audio.SolePlaybackActivity;

public final class SoleItemListener implements TimerItemHolder.PickerListener {
    public final SolePlaybackActivity activity;

    public SoleItemListener(SolePlaybackActivity solePlaybackActivity) {
        this.activity = solePlaybackActivity;
    }
}
