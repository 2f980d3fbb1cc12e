/*
 * Presents a single sound item with SoundAnalytics tracking and reports it as neither seekable nor
 * prepared. setItems only makes the first item current, reusing the held item when the titles
 * match, and gives it a default duration. Playback is not started here.
 */
package app.audio.playback.presenters;

import app.account.SyncState;
import app.ui.Screen;
import app.audio.playback.ui.ToggleablePlaybackView;
import app.tracking.content.SoundAnalytics;
import app.ui.common.Flag;
import app.ui.common.Token;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SoleProgramPresenter extends BasePlayerPresenter<SoundAnalytics> {
    public final ToggleablePlaybackView soleView;

    @Override
    public final boolean isSeekable() {
        return false;
    }

    public SoleProgramPresenter(ToggleablePlaybackView toggleablePlaybackView, ContentModel contentModel, Repository repository, Flag flag, Token token, Screen screen) {
        super(toggleablePlaybackView, contentModel, repository, flag, token, new SoundAnalytics(screen), screen);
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
        // With no current item this returns the text "null", since String.valueOf is applied to a
        // null reference.
        StatefulMediaItem statefulMediaItem = this.currentItem;
        return String.valueOf(statefulMediaItem != null ? statefulMediaItem.getDisplayTitle() : null);
    }

    @Override
    public final boolean isPrepared() {
        return false;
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
            if (Intrinsics.areEqual(statefulMediaItem2 != null ? statefulMediaItem2.getTitle() : null, statefulMediaItem.getTitle())) {
                statefulMediaItem = statefulMediaItem2;
            }
            // items without a duration default to ten minutes
            if (statefulMediaItem.getMediaItemDuration() == null) {
                statefulMediaItem.setMediaItemDuration(600000L);
            }
            // Unlike SolePlaybackPresenter, no prepare or toggle follows, so nothing starts
            // playing from here.
            setCurrentItem(statefulMediaItem);
            return;
        }
        Intrinsics.checkParameterIsNotNull(list, "items");
        throw null;
    }
}
