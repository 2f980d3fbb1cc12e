/*
 * Feeds a RecyclerView of StatefulMediaItem rows, each shown by a MeditationItemHolder. The host
 * sets items, the selected position and the loading flag. onCreateViewHolder wires each holder's
 * buttons to ItemNavigationClickListener and to the ItemListener. When a recycled holder is bound
 * to a different item, onBindViewHolder first saves that holder's old seek position into
 * progressMap, and the saved position comes back when the old item is bound again. Clicks come
 * back through dispatchItemClick, which maps the holder's current position to an item.
 */
package app.audio.playback.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import audio.playback.holders.MediaItemHolder;
import audio.playback.holders.MeditationItemHolder;
import audio.playback.holders.TimeOffset;
import app.audio.playback.presenters.MediaQueueView;

import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ItemNavigationClickListener;

public final class AudioListAdapter extends RecyclerView.Adapter {
    /**
     * Last seek position for each item, filled when a holder is rebound to another item and passed
     * back into bind; lookups rely on StatefulMediaItem equality.
     */
    public final HashMap<StatefulMediaItem, TimeOffset> progressMap;
    public final LayoutInflater inflater;
    public final TimeFormatter timeFormatter;
    /**
     * May be null before the first assignment; getItemCount then reports 0 and binding does
     * nothing.
     */
    public List<StatefulMediaItem> items;
    public final ItemListener listener;
    public final MediaQueueView presenter;
    public MediaItemHolder selectedHolder;
    /**
     * Null means no selection; setSelectedPosition keeps any other value between 0 and
     * getItemCount minus one.
     */
    public Integer selectedPosition;
    public boolean loading;

    public interface ItemListener extends MediaItemHolder.PositionListener {
        void onItemAction(int i);
        void onItemClick(MediaItemHolder mediaItemHolder, StatefulMediaItem statefulMediaItem, int i);
    }

    public AudioListAdapter(Context context, MediaQueueView presenter, ItemListener listener) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (presenter == null) {
            Intrinsics.checkNotNullParameter(null, "presenter");
            throw null;
        }
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
        this.presenter = presenter;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.timeFormatter = new TimeFormatter();
        this.progressMap = new HashMap<>();
    }

    /**
     * The position is read at click time, not bind time, so a moved row still maps to its current
     * item; NO_POSITION or a null list drops the click.
     */
    public final void dispatchItemClick(MediaItemHolder holder) {
        int adapterPosition = holder.getAdapterPosition();
        List<StatefulMediaItem> list = this.items;
        StatefulMediaItem item = list != null && adapterPosition != RecyclerView.NO_POSITION ? list.get(adapterPosition) : null;
        if (item != null) {
            this.listener.onItemClick(holder, item, adapterPosition);
        }
    }

    /**
     * Out-of-range values become null: with 5 items, 4 is kept while 5 or -1 clears the selection.
     * The range comes from getItemCount, so set items before calling this.
     */
    public final void setSelectedPosition(Integer num) {
        if (num != null) {
            int intValue = num;
            num = (intValue < 0 || getItemCount() <= intValue) ? null : Integer.valueOf(intValue);
        }
        this.selectedPosition = num;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public int getItemCount() {
        List<StatefulMediaItem> list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaItemHolder holder = (MediaItemHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        List<StatefulMediaItem> list = this.items;
        if (list != null) {
            StatefulMediaItem mediaItem = list.get(position);
            if (mediaItem != null) {
                // Save the seek position of the item this holder showed before being rebound
                StatefulMediaItem previousItem = holder.mediaItem;
                if (previousItem != null && !Intrinsics.areEqual(previousItem, mediaItem)) {
                    HashMap<StatefulMediaItem, TimeOffset> hashMap = this.progressMap;
                    TimeOffset offset = hashMap.get(previousItem);
                    // An item seen for the first time gets a fresh TimeOffset before its seek
                    // position is stored.
                    if (offset == null) {
                        offset = new TimeOffset(0L, 1);
                    }
                    offset.positionMs = holder.seekBar.position;
                    hashMap.put(previousItem, offset);
                }
                Integer num = this.selectedPosition;
                // The selected row's holder is kept in selectedHolder and gets the
                // pending-animation and secondary-visible flags.
                if (num != null && position == num) {
                    this.selectedHolder = holder;
                    holder.setAnimatePending(true);
                    holder.setSecondaryVisibleFlag(true);
                }
                // The last argument tells every row whether any selection exists, not whether this
                // row is the selected one; progress is null for items never saved.
                holder.bind(mediaItem, this.progressMap.get(mediaItem), position, getItemCount(), this.presenter.getMediaItem(position), this.selectedPosition != null);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        LayoutInflater inflater = this.inflater;
        Intrinsics.checkExpressionValueIsNotNull((Object) inflater, "inflater");
        // The second argument is not read, so every row gets a MeditationItemHolder.
        MediaItemHolder timerHolder = new MeditationItemHolder(inflater, viewGroup, this.timeFormatter);
        // The down and up buttons are null-checked and may be absent, while the state view is
        // wired unconditionally; the first ItemNavigationClickListener argument (0, 1, 2) tells
        // the three apart.
        View view = timerHolder.downButton;
        if (view != null) {
            view.setOnClickListener(new ItemNavigationClickListener(0, this, timerHolder));
        }
        view = timerHolder.upButton;
        if (view != null) {
            view.setOnClickListener(new ItemNavigationClickListener(1, this, timerHolder));
        }
        timerHolder.stateView.setOnClickListener(new ItemNavigationClickListener(2, this, timerHolder));
        timerHolder.setListener2(this.listener);
        return timerHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        MediaItemHolder holder = (MediaItemHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        List<StatefulMediaItem> list = this.items;
        int adapterPosition = holder.getAdapterPosition();
        // On attach, the holder's progress is refreshed from the item at its current position;
        // holders without a position are skipped.
        StatefulMediaItem item = list != null && adapterPosition != RecyclerView.NO_POSITION ? list.get(adapterPosition) : null;
        if (item != null) {
            holder.bindProgress(item);
        }
    }
}
