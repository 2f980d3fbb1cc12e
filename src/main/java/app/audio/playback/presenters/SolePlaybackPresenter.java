/*
 * Presents a single audio item in the player, on the same base presenter as the multi-step player
 * but with no per-step gating. setItems prepares and starts the first item only when none is held.
 * onMediaItemSet keeps the toggleable view's selection in line with whether an item is held.
 */
package app.audio.playback.presenters;

import app.account.SyncState;
import app.ui.Screen;
import app.audio.playback.ui.ToggleablePlaybackView;
import app.core.context.AppContextHolder;
import app.ui.common.Flag;
import app.ui.common.Provider;
import app.ui.common.Token;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public final class SolePlaybackPresenter extends AudioPlaybackPresenter {
    public final ToggleablePlaybackView soleView;

    public SolePlaybackPresenter(ToggleablePlaybackView toggleablePlaybackView, ContentModel contentModel, Repository repository, Flag flag, Token token, Provider provider, Screen screen) {
        super(toggleablePlaybackView, contentModel, repository, flag, token, provider, screen);
        Intrinsics.checkParameterIsNotNull(toggleablePlaybackView, "solePlaybackView");
        Intrinsics.checkParameterIsNotNull(contentModel, "browsingContentModel");
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(flag, "networkStateProvider");
        Intrinsics.checkParameterIsNotNull(token, "contextProvider");
        Intrinsics.checkParameterIsNotNull(provider, "resourcesProvider");
        Intrinsics.checkParameterIsNotNull(screen, "sourceScreen");
        this.soleView = toggleablePlaybackView;
    }

    @Override
    public SyncState getMediaItem(int index) {
        return SyncState.LoadingState.INSTANCE;
    }

    @Override
    public String getActivityType() {
        String object;
        StatefulMediaItem statefulMediaItem = this.currentItem;
        if (statefulMediaItem != null) {
            AppContextHolder appContextHolder = (AppContextHolder) this.contextProvider;
            int i = R.string.meditation_player_step_number_label;
            Object[] objArr = {String.valueOf(1)};
            String string = appContextHolder.getContext().getString(i, Arrays.copyOf(objArr, objArr.length));
            object = String.valueOf(statefulMediaItem.getDisplayTitle());
            AppContextHolder appContextHolder2 = (AppContextHolder) this.contextProvider;
            int i2 = R.string.google_fit_session_name_program;
            Object[] objArr2 = {object, string};
            String string2 = appContextHolder2.getContext().getString(i2, Arrays.copyOf(objArr2, objArr2.length));
            return string2;
        }
        return null;
    }

    @Override
    public void onMediaItemSet(StatefulMediaItem statefulMediaItem) {
        // Tells the view which item was set and whether an item is currently held. A null item is
        // rejected with an exception.
        if (statefulMediaItem != null) {
            this.soleView.setItemSelected(statefulMediaItem, hasItem());
        } else {
            Intrinsics.checkParameterIsNotNull(statefulMediaItem, "mediaItem");
            throw null;
        }
    }

    @Override
    public void setItems(List<StatefulMediaItem> list) {
        if (list != null) {
            StatefulMediaItem statefulMediaItem = list.get(0);
            StatefulMediaItem statefulMediaItem2 = this.currentItem;
            // When the current item has the same title, that object is kept instead of the new
            // one, so its accumulated state carries over.
            if (Intrinsics.areEqual(statefulMediaItem2 != null ? statefulMediaItem2.getTitle() : null, statefulMediaItem.getTitle())) {
                statefulMediaItem = statefulMediaItem2;
            }
            // Playback starts automatically only when no item is held; otherwise the call changes
            // nothing.
            if (!hasItem()) {
                prepareItem(statefulMediaItem, 0);
                togglePlayback();
                return;
            }
            return;
        }
        Intrinsics.checkParameterIsNotNull(list, "items");
        throw null;
    }
}
