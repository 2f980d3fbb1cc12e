/*
 * Row holder for a timer item whose duration is chosen in whole minutes on a number picker. bind
 * shows the subtitle and seeds the picker once from the item's duration. It shows the picker on
 * unselected rows and the time text on the selected row. Picker changes are converted to
 * milliseconds and written to the presenter's current item through the parent listener. The seek
 * bar is never draggable, and setListener2 does nothing.
 */
package audio.playback.holders;

import android.view.View;
import android.widget.TextView;

import app.account.SyncState;
import app.audio.playback.ui.SoleItemListener;
import app.audio.playback.ui.TimeFormatter;
import app.audio.playback.presenters.BasePlayerPresenter;

import app.util.Dates;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;
import com.ralvenix.puremind.android.ui.widget.numberpicker.NumberPicker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimerItemHolder extends MediaItemHolder implements NumberPicker.OnValueChangeListener {

    public final TextView subtitleView;

    public final NumberPicker picker;

    /**
     * Set on the first bind that sees a duration, so later binds don't overwrite the value chosen
     * on the picker.
     */
    public boolean durationApplied;

    @Nullable
    public final PickerListener parentHolder;

    public TimerItemHolder(@NotNull View itemView, @NotNull TimeFormatter durationFormatter, @Nullable PickerListener parent) {
        super(itemView, durationFormatter);

        this.subtitleView = (TextView) this.itemView.findViewById(R.id.textSubtitle);
        this.picker = (NumberPicker) this.itemView.findViewById(R.id.numberPicker);
        this.parentHolder = parent;

        this.showStateDrawable(this.pauseDrawable, false);
        // The picker offers 1 to 60 minutes.
        this.picker.setMinValue(1);
        this.picker.setMaxValue(60);
        this.picker.setOnValueChangedListener(this);
    }

    @Override
    public void bind(@NotNull StatefulMediaItem mediaItem, TimeOffset playbackInfo, int adapterPosition,
                     int itemCount, @NotNull SyncState featureState, boolean selected) {
        // Like PlainItemHolder, forces the loading state regardless of the state passed in.
        super.bind(mediaItem, playbackInfo, adapterPosition, itemCount, SyncState.LoadingState.INSTANCE, selected);
        this.subtitleView.setText(mediaItem.getSubtitle());
        Long duration = mediaItem.getDuration();
        if (!this.durationApplied && duration != null) {
            this.durationApplied = true;
            int minutes = (int) Dates.millisToMinutes(duration.longValue());
            this.picker.setValue(minutes);
        }

        if (!selected) {
            this.picker.setVisibility(View.VISIBLE);
            this.timeView.setVisibility(View.GONE);
        } else {
            this.picker.setVisibility(View.GONE);
            this.timeView.setVisibility(View.VISIBLE);
        }

        TextView step = this.stepView;
        if (step != null) {
            step.setText(selected ? R.string.music_player_top_label_left : R.string.music_player_top_label_play_for);
        }

        // Overrides the selected-row enablement from super.bind, so the timer's seek bar stays
        // disabled.
        this.seekBar.setEnabled(false);
    }

    /**
     * Left empty, so the seek bar never gets this holder as its listener and no position listener
     * is stored.
     */
    @Override
    public void setListener2(PositionListener listener) {}

    @Override
    public void onValueChange(@Nullable NumberPicker numberPicker, int oldValue, int newValue) {
        PickerListener parentHolder = this.parentHolder;
        if (parentHolder != null) {
            // Example: picker value 15 gives 15 * 1000 * 60 = 900000 ms; the long literal keeps
            // the product in long arithmetic.
            long durationMs = newValue * 1000L * 60;
            // The cast requires the parent to be a SoleItemListener, and the duration is written
            // only when the presenter has a current item.
            SoleItemListener listener = (SoleItemListener) parentHolder;
            StatefulMediaItem item = ((BasePlayerPresenter) listener.activity.getPresenter()).currentItem;
            if (item != null) {
                item.setMediaItemDuration(Long.valueOf(durationMs));
            }
        }
    }

    public static interface PickerListener {
    }
}
