/*
 * Extends PlaybackScreen with list calls: show one item or the whole list with an optional
 * selected index, move to a position, and toggle loading.
 */
package app.audio.playback.ui;

import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import java.util.List;

public interface PlaybackView extends PlaybackScreen {
    void showItemAt(StatefulMediaItem item, int index);
    void showItems(List<StatefulMediaItem> list, int index, Integer selectedIndex);
    void showPosition(int index);
    void showLoading();
    void hideLoading();
}
