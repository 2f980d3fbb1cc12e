/*
 * Hosts single-item playback and builds its view holder from the type of content being shown.
 * getLayoutRes picks the layout, and onContentBound then finds the playbackViewHolder view in it
 * and wraps it in a PlainItemHolder, TimerItemHolder or MeditationItemHolder, each sharing the one
 * TimeFormatter. onContentBound must run before createPlaybackView or setItemSelected, or those
 * throw because viewHolder is unset. Both type switches accept only SingleModel, SoundModel and
 * ProgramStepModel, so a new content type has to be added to both.
 */
package com.ralvenix.puremind.android.screens.audio;

import android.view.View;

import app.account.SyncState;
import app.audio.playback.ui.SoleClickListener;
import app.audio.playback.ui.SoleItemListener;
import app.audio.playback.ui.TimeFormatter;
import app.audio.playback.ui.ToggleablePlaybackView;
import audio.playback.holders.MediaItemHolder;
import audio.playback.holders.MeditationItemHolder;
import audio.playback.holders.PlainItemHolder;
import audio.playback.holders.TimerItemHolder;
import app.ui.util.ObjectUtilsKt;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SolePlaybackActivity extends BasicPlaybackActivity implements ToggleablePlaybackView {
    /**
     * One TimeFormatter is created per activity and handed to whichever holder onContentBound
     * builds.
     */
    public final TimeFormatter sharedState = new TimeFormatter();
    /**
     * Stays null until onContentBound assigns it; every read goes through a null check that throws
     * UninitializedPropertyAccessException.
     */
    public MediaItemHolder viewHolder;
    public HashMap viewCache;

    @Override
    public MediaItemHolder createPlaybackView() {
        // Returns the holder made in onContentBound rather than making a new one, so repeated
        // calls share one holder.
        MediaItemHolder holder = this.viewHolder;
        if(this.viewHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
        }

        return holder;
    }

    @Override
    public void setItemSelected(StatefulMediaItem mediaItem, boolean selected) {
        if(mediaItem == null) {
            Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
        }

        // Only the item and the selection flag vary between calls; the other bind arguments are
        // fixed here.
        createPlaybackView().bind(mediaItem, null, 0, 1, SyncState.LoadingState.INSTANCE, selected);
    }

    @Override
    public int getLayoutRes(ContentModel browsingContentModel) {
        if(browsingContentModel == null) {
            Intrinsics.checkNotNullParameter(browsingContentModel, "browsingContentModel");
        }

        int layoutRes;
        // SingleModel and ProgramStepModel share the single-playback layout, and SoundModel gets
        // its own; any other type throws IllegalArgumentException.
        if(browsingContentModel instanceof SingleModel) {
            layoutRes = R.layout.activity_single_playback;
        } else if(browsingContentModel instanceof SoundModel) {
            layoutRes = R.layout.activity_sound_playback;
        } else {
            if(!(browsingContentModel instanceof ProgramStepModel)) {
                throw new IllegalArgumentException(ObjectUtilsKt.simpleClassNameTag(browsingContentModel) + " is not supported by SolePlaybackActivity");
            }

            layoutRes = R.layout.activity_single_playback;
        }

        return layoutRes;
    }

    @Override
    public void onContentBound(ContentModel browsingContentModel) {
        if(browsingContentModel == null) {
            Intrinsics.checkNotNullParameter(browsingContentModel, "browsingContentModel");
        }

        // Both layouts returned by getLayoutRes must contain this id; a null result throws at the
        // checks below.
        View itemView = this.findViewById(R.id.playbackViewHolder);
        if(browsingContentModel instanceof SingleModel) {
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TimeFormatter listener = this.sharedState;
            this.viewHolder = new PlainItemHolder(itemView, listener);
        } else if(browsingContentModel instanceof SoundModel) {
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TimeFormatter state = this.sharedState;
            // Only the SoundModel holder gets a SoleItemListener tied to this activity.
            SoleItemListener itemListener = new SoleItemListener(this);
            this.viewHolder = new TimerItemHolder(itemView, state, itemListener);
        } else {
            if(!(browsingContentModel instanceof ProgramStepModel)) {
                throw new IllegalArgumentException(ObjectUtilsKt.simpleClassName(browsingContentModel) + " is not supported by SolePlaybackActivity");
            }

            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TimeFormatter formatter = this.sharedState;
            this.viewHolder = new MeditationItemHolder(itemView, formatter);
        }

        MediaItemHolder holder = this.viewHolder;
        if(this.viewHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
        }

        // The click listener and setListener2 are wired after the branch, so every holder type
        // gets both.
        SoleClickListener clickListener = new SoleClickListener(this);
        holder.stateView.setOnClickListener(clickListener);
        holder = this.viewHolder;
        if(this.viewHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
        }

        holder.setListener2(this);
    }

    @Override
    public View findViewCached(int id) {
        // The map is created on first use; a missing view caches null, so later calls look it up
        // again.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
