/*
 * Media row holder that starts with the pause drawable shown and binds every item as if its sync
 * state were loading, whatever state the caller passes.
 */
package audio.playback.holders;

import android.view.View;

import app.account.SyncState;
import app.audio.playback.ui.TimeFormatter;

import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import org.jetbrains.annotations.NotNull;

public class PlainItemHolder extends MediaItemHolder {

    public PlainItemHolder(@NotNull View itemView, @NotNull TimeFormatter durationFormatter) {
        super(itemView, durationFormatter);
        // Shown without animation at construction, so the state button is clickable from the
        // start.
        this.showStateDrawable(this.pauseDrawable, false);
    }

    @Override
    public void bind(@NotNull StatefulMediaItem mediaItem,
                     TimeOffset offset,
                     int adapterPosition,
                     int itemCount,
                     @NotNull SyncState featureState,
                     boolean selected) {
        super.bind(mediaItem, offset, adapterPosition, itemCount, SyncState.LoadingState.INSTANCE, selected);
    }
}
