/*
 * Row holder for meditation steps that fades its controls as the row scale shrinks and shows a
 * step number and a sync-state icon. setScale derives separate alpha factors for the reorder
 * buttons, the texts, the state button and the seek bar from the stored scale. setStateAlpha keeps
 * later playability changes multiplied by that scale. bind extends the base binding: unselected
 * rows get a feature-state icon and a disabled seek bar. A selected row with animatePending set is
 * reset to full scale, enabled, and given its icon.
 */
package audio.playback.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.account.SyncState;
import app.audio.playback.ui.TimeFormatter;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import org.jetbrains.annotations.NotNull;

public class MeditationItemHolder extends MediaItemHolder {

    public MeditationItemHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent, @NotNull TimeFormatter durationFormatter) {
        super(inflater.inflate(R.layout.list_item_playback_meditation, parent, false), durationFormatter);
    }

    public MeditationItemHolder(@NotNull View itemView, @NotNull TimeFormatter durationFormatter) {
        super(itemView, durationFormatter);
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;

        if (debugBottomView != null) {
            debugBottomView.setText(String.valueOf(scale));
        }

        if (debugTopView != null) {
            debugTopView.setText(String.valueOf(scale));
        }

        // buttons fade three times and texts twice as fast as the scale shrinks
        float stateFactor = Math.max(1.0f - 3 * (1.0f - scale), 0.0f);
        float textFactor = Math.max(1.0f - 2 * (1.0f - scale), 0.0f);

        // Example: scale 0.8 gives buttons 1 - 3 * 0.2 = 0.4 and texts 1 - 2 * 0.2 = 0.6. From
        // scale 2/3 down the buttons are fully transparent, and from 0.5 down the texts are.
        if (upButton != null) upButton.setAlpha(stateFactor);
        if (downButton != null) downButton.setAlpha(stateFactor);

        titleView.setAlpha(textFactor);
        if (stepView != null) stepView.setAlpha(textFactor);
        timeView.setAlpha(textFactor);

        // The state button also carries baseAlpha, so a disabled item at scale 0.8 gets 0.4 * 0.8
        // = 0.32.
        float factor = scale * baseAlpha;
        stateView.setAlpha(factor);

        seekBar.setAlpha(scale);
    }

    @Override
    public void setStateAlpha(float factor) {
        // Called from setStateEnabled, so a playability change keeps the current scale applied
        // instead of resetting the button to baseAlpha alone.
        stateView.setAlpha(factor * scale);
    }

    public final void setStepNumber(int adapterPosition) {
        TextView step = stepView;
        if (step != null) {
            // Step labels are 1-based: adapter position 0 shows step 1.
            String label = this.itemView.getResources().getString(R.string.meditation_player_step_number_label, String.valueOf(adapterPosition + 1));
            step.setText(label);
        }
    }

    /**
     * Error shows the forthcoming icon and success the lock icon, each with the secondary track
     * hidden. Loading shows the pause drawable with the secondary track visible. Other SyncState
     * kinds change nothing. The true flag only matters if the loaded resource is an
     * AnimatedVectorDrawableCompat.
     */
    public final void applyFeatureState(@NotNull SyncState featureState, boolean animate) {
        if (featureState instanceof SyncState.ErrorState) {
            this.showStateDrawable(ContextCompat.getDrawable(this.stateView.getContext(), R.drawable.ic_button_forthcoming), true);
            this.seekBar.setSecondaryVisible(false);
        } else if (featureState instanceof SyncState.LoadingState) {
            this.showStateDrawable(this.pauseDrawable, false);
            this.seekBar.setSecondaryVisible(true);
        } else if (featureState instanceof SyncState.SuccessState) {
            this.showStateDrawable(ContextCompat.getDrawable(this.stateView.getContext(), R.drawable.ic_button_lock), true);
            this.seekBar.setSecondaryVisible(false);
        }
    }

    @Override
    public void bind(@NotNull StatefulMediaItem mediaItem,
                     TimeOffset offset,
                     int adapterPosition,
                     int itemCount,
                     @NotNull SyncState featureState,
                     boolean selected) {
        super.bind(mediaItem, offset, adapterPosition, itemCount, featureState, selected);
        // Repeats the progress and playability update from super.bind, then sets indeterminate
        // mode from the playback state.
        this.bindIndeterminate(mediaItem);
        // A selected row without animatePending keeps the step label and icon from earlier binds.
        if (!selected) {
            setStepNumber(adapterPosition);
            seekBar.setEnabled(false);
            this.applyFeatureState(featureState, false);
        } else if (this.animatePending) {
            // Cleared first so the reset runs once per request.
            this.animatePending = false;

            // Same work as setScale(1.0f): at scale 1 every factor is 1, and the state button gets
            // baseAlpha.
            this.scale = 1.0f;

            if (debugBottomView != null) {
                debugBottomView.setText(String.valueOf(scale));
            }

            if (debugTopView != null) {
                debugTopView.setText(String.valueOf(scale));
            }

            float stateFactor = Math.max(1.0f - 3 * (1.0f - scale), 0.0f);
            float textFactor = Math.max(1.0f - 2 * (1.0f - scale), 0.0f);

            if (upButton != null) upButton.setAlpha(stateFactor);
            if (downButton != null) downButton.setAlpha(stateFactor);

            titleView.setAlpha(textFactor);
            if (stepView != null) stepView.setAlpha(textFactor);
            timeView.setAlpha(textFactor);

            float factor = scale * baseAlpha;
            stateView.setAlpha(factor);
            seekBar.setAlpha(1.0f);

            setStepNumber(adapterPosition);
            // Only this branch enables dragging here, matching what super.bind already set for a
            // selected row.
            seekBar.setEnabled(true);
            this.applyFeatureState(featureState, true);
        }
    }
}
