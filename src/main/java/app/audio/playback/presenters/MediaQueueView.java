/*
 * View contract for a media queue: it replaces its whole item list and returns a SyncState for a
 * position.
 */
package app.audio.playback.presenters;

import app.account.SyncState;

import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import java.util.List;

public interface MediaQueueView {
    SyncState getMediaItem(int position);

    void setItems(List<StatefulMediaItem> list);
}
