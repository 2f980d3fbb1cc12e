/*
 * Shared row holder for a playback list that pushes a StatefulMediaItem's title, position, buffer,
 * duration and playability into the row's views. It covers the title and time texts, the state
 * button, the circular seek bar and the optional reorder buttons. bind sets the item,
 * reorder-button visibility, progress and enabled state; subclasses override it and call super
 * first. The state button shows either an animated play/pause vector, run fully or jumped through,
 * or a plain drawable, with clicks blocked while an animation runs. baseAlpha, derived from
 * playability, is shared with subclasses that combine it with the row scale.
 */
package audio.playback.holders;

import android.graphics.drawable.Drawable;
import android.media.session.PlaybackState;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import app.account.SyncState;
import app.audio.playback.ui.TimeFormatter;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;
import com.ralvenix.puremind.android.ui.widget.CircularSeekBar;
import com.ralvenix.puremind.android.ui.widget.TouchExtenderView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class MediaItemHolder extends BaseItemHolder implements CircularSeekBar.SeekListener {

    public final TextView titleView;

    public final TextView timeView;

    @Nullable
    public final TextView stepView;

    public final ImageView stateView;

    public final CircularSeekBar seekBar;

    @Nullable
    public final View upButton;

    @Nullable
    public final View downButton;

    public final TimeFormatter durationFormatter;

    public final Function0<String> tagProvider;

    /**
     * Alpha of the state button before any scaling: 1.0 when the item is playable, 0.4 when not,
     * as set by setStateEnabled.
     */
    public float baseAlpha;

    public Drawable pauseDrawable;
    public Drawable playDrawable;

    /**
     * Drawable currently shown in stateView; showStateDrawable compares against it so the same
     * animated drawable is not applied or restarted twice.
     */
    public Drawable stateDrawable;

    public boolean secondaryVisible;

    public StatefulMediaItem mediaItem;

    public PositionListener listener;

    /**
     * When true, updateProgress leaves timeView alone; by default it is false, so the remaining
     * time is written.
     */
    public boolean showRemaining;

    /**
     * Set by callers before a bind; MeditationItemHolder consumes and clears it to run its
     * selected-row reset.
     */
    public boolean animatePending;

    public MediaItemHolder(@NotNull View itemView, @NotNull TimeFormatter durationFormatter) {
        super(itemView);

        this.durationFormatter = durationFormatter;

        titleView = (TextView) itemView.findViewById(R.id.textviewTitle);
        stepView = (TextView) itemView.findViewById(R.id.textTimeHeader);
        timeView = (TextView) itemView.findViewById(R.id.textTime);
        seekBar = (CircularSeekBar) itemView.findViewById(R.id.seekBar);
        stateView = (ImageView) itemView.findViewById(R.id.state);

        upButton = itemView.findViewById(R.id.btnUp);
        downButton = itemView.findViewById(R.id.btnDown);

        // Each holder creates its own play and pause drawables, so animating one row's button
        // leaves other rows untouched.
        pauseDrawable = AnimatedVectorDrawableCompat.create(itemView.getContext(), R.drawable.pause_animation);
        playDrawable = AnimatedVectorDrawableCompat.create(itemView.getContext(), R.drawable.play_animation);

        TouchExtenderView touchExtender = (TouchExtenderView) itemView.findViewById(R.id.touchExtender);
        if (touchExtender != null) {
            // Widens the seek bar's touch area through the extender view; layouts without that
            // view skip this.
            touchExtender.postDelegatedTouch(seekBar, 0.7f);
        }

        baseAlpha = 1.0f;

        tagProvider = new MediaItemHolderTagProvider(this);
    }

    /**
     * Static accessor that AnimationEndCallback uses to restore clickability.
     */
    public static final ImageView getStateView(MediaItemHolder holder) {
        return holder.stateView;
    }

    /**
     * Animated drawables are applied only when they differ from the current one, so repeated binds
     * with the same drawable neither restart nor reset it; any other drawable is always set.
     */
    public final void showStateDrawable(Drawable drawable, boolean animate) {
        if (drawable instanceof AnimatedVectorDrawableCompat) {
            if (!Intrinsics.areEqual(stateDrawable, drawable)) {
                stateDrawable = drawable;

                stateView.setImageDrawable(drawable);

                if (animate) {
                    // block clicks until the animation ends
                    stateView.setClickable(false);
                    AnimatedVectorDrawableCompat anim = (AnimatedVectorDrawableCompat) drawable;
                    anim.start();
                    // Registered after start; the callback makes the button clickable again and
                    // unregisters itself, and without it the button would stay unclickable.
                    anim.registerAnimationCallback(new AnimationEndCallback(this, drawable));
                } else {
                    stateView.setClickable(true);
                    AnimatedVectorDrawableCompat anim = (AnimatedVectorDrawableCompat) drawable;
                    // Starting then stopping at once shows the drawable without leaving an
                    // animation running.
                    anim.start();
                    anim.stop();
                }
            }
            return;
        }

        stateDrawable = drawable;

        stateView.setImageDrawable(drawable);
    }

    /**
     * Makes this holder the seek bar's listener and keeps the position listener; TimerItemHolder
     * overrides this to do nothing.
     */
    public void setListener2(PositionListener listener) {
        seekBar.setListener(this);
        this.listener = listener;
    }

    public final void bindProgress(@NotNull StatefulMediaItem mediaItem) {
        updateProgress(mediaItem, null);
    }

    /**
     * With no duration, max, position and time text keep their old values. Example: duration
     * 300000 ms and position 120000 ms write the formatted 180000 ms remaining to timeView.
     */
    public final void updateProgress(StatefulMediaItem mediaItem, @Nullable TimeOffset offset) {
        long position = mediaItem.getPosition();
        long buffer = mediaItem.getBuffer();
        Long duration = mediaItem.getDuration();

        if (duration != null) {
            seekBar.setMax(duration);
            seekBar.setTotalDurationOfPositionAnim(duration);
            // The offset's positionMs travels with the buffer value; bindProgress passes a null
            // offset.
            seekBar.setSecondaryPosition(buffer, offset != null ? Long.valueOf(offset.positionMs) : null);
            seekBar.setPosition(position);

            if (!showRemaining) {
                Long remaining = duration - position;
                if (remaining != null) {
                    timeView.setText(durationFormatter.formatTime(remaining));
                }
            }
        }

        // Runs even when the duration is null, so the arc bounds are recomputed on every progress
        // update.
        seekBar.invalidateArcBounds();
    }

    /**
     * Example with itemCount 5: on row 0 the up button is hidden and the down button shown. On row
     * 4 (4 >= 5 - 1) the down button is hidden and the up button shown. The selected row hides
     * both.
     */
    public void bind(@NotNull StatefulMediaItem mediaItem,
                     @Nullable TimeOffset offset,
                     int adapterPosition,
                     int itemCount,
                     @NotNull SyncState featureState,
                     boolean selected) {
        this.mediaItem = mediaItem;

        if (upButton != null) {
            upButton.setVisibility((!selected && adapterPosition != 0) ? View.VISIBLE : View.GONE);
        }

        if (downButton != null) {
            downButton.setVisibility((selected || adapterPosition >= itemCount - 1) ? View.GONE : View.VISIBLE);
        }

        titleView.setText(mediaItem.getDisplayTitle());

        updateProgress(mediaItem, offset);
        // The seek bar is draggable only on the selected row.
        setStateEnabled(mediaItem.isPlayable());
        seekBar.setEnabled(selected);
    }

    public final void setAnimatePending(boolean animatePending) {
        this.animatePending = animatePending;
    }

    public void setStateAlpha(float factor) {
        stateView.setAlpha(factor);
    }

    /**
     * Refreshes progress without an offset and applies playability. It then puts the seek bar into
     * indeterminate mode for buffering or connecting states; a null state counts as determinate.
     */
    public final void bindIndeterminate(@NotNull StatefulMediaItem mediaItem) {
        updateProgress(mediaItem, null);

        setStateEnabled(mediaItem.isPlayable());

        // buffering or connecting has no known position yet
        Integer state = mediaItem.getState();
        boolean indeterminate = state != null && (state == PlaybackState.STATE_BUFFERING || state == PlaybackState.STATE_CONNECTING);
        seekBar.setIndeterminate(indeterminate);
    }

    public final void setStateEnabled(boolean enabled) {
        stateView.setEnabled(enabled);
        baseAlpha = (enabled ? 1.0f : 0.4f);
        // Goes through the overridable setStateAlpha so subclasses can factor in their scale.
        setStateAlpha(baseAlpha);
    }

    public final void setSecondaryVisibleFlag(boolean secondaryVisible) {
        this.secondaryVisible = secondaryVisible;
    }

    /**
     * Receives seek positions; setListener2 stores it.
     */
    public static interface PositionListener {
        void onPositionChanged(long position);
    }
}
