/*
 * Presents a single session item with SingleAnalytics tracking and reports it as not seekable but
 * already prepared. setItems makes the first item current, reusing the held item when the titles
 * match. It neither starts playback nor fills in a missing duration.
 */
package app.audio.playback.presenters;

import app.account.SyncState;
import app.ui.Screen;
import app.audio.playback.ui.ToggleablePlaybackView;
import app.tracking.content.SingleAnalytics;
import app.ui.common.Flag;
import app.ui.common.Token;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SoleSessionPresenter extends BasePlayerPresenter<SingleAnalytics> {
    public final ToggleablePlaybackView soleView;

    @Override
    public final boolean isSeekable() {
        return false;
    }

    public SoleSessionPresenter(ToggleablePlaybackView toggleablePlaybackView, ContentModel contentModel, Repository repository, Flag flag, Token token, Screen screen) {
        super(toggleablePlaybackView, contentModel, repository, flag, token, new SingleAnalytics(repository, screen), screen);
        Intrinsics.checkParameterIsNotNull(toggleablePlaybackView, "solePlaybackView");
        Intrinsics.checkParameterIsNotNull(contentModel, "browsingContentModel");
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(flag, "networkStateProvider");
        Intrinsics.checkParameterIsNotNull(token, "contextProvider");
        Intrinsics.checkParameterIsNotNull(screen, "sourceScreen");
        this.soleView = toggleablePlaybackView;
    }

    @Override
    public final SyncState getMediaItem(int i) {
        return SyncState.LoadingState.INSTANCE;
    }

    @Override
    public String getActivityType() {
        // With no current item this returns the text "null" rather than null, since String.valueOf
        // receives a null reference.
        StatefulMediaItem statefulMediaItem = this.currentItem;
        return String.valueOf(statefulMediaItem != null ? statefulMediaItem.getDisplayTitle() : null);
    }

    @Override
    public final boolean isPrepared() {
        return true;
    }

    @Override
    public final void onMediaItemSet(StatefulMediaItem statefulMediaItem) {
        if (statefulMediaItem != null) {
            this.soleView.setItemSelected(statefulMediaItem, hasItem());
            return;
        }
        Intrinsics.checkParameterIsNotNull(statefulMediaItem, "mediaItem");
        throw null;
    }

    @Override
    public final void setItems(List<StatefulMediaItem> list) {
        if (list != null) {
            StatefulMediaItem statefulMediaItem = list.get(0);
            StatefulMediaItem statefulMediaItem2 = this.currentItem;
            // Titles decide identity: a held item with a matching title replaces the new element,
            // keeping the state it has built up, and is set as current again.
            if (Intrinsics.areEqual(statefulMediaItem2 != null ? statefulMediaItem2.getTitle() : null, statefulMediaItem.getTitle())) {
                statefulMediaItem = statefulMediaItem2;
            }
            setCurrentItem(statefulMediaItem);
            return;
        }
        Intrinsics.checkParameterIsNotNull(list, "items");
        throw null;
    }
}
