/*
 * PlaybackScreen variant that can mark a single item selected or unselected.
 */
package app.audio.playback.ui;

import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

public interface ToggleablePlaybackView extends PlaybackScreen {
    void setItemSelected(StatefulMediaItem item, boolean isSelected);
}
