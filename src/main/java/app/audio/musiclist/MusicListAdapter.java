/*
 * Row source for the sound list. The presenter replaces items and calls notifyDataSetChanged,
 * onCreateViewHolder inflates a row and attaches an ItemClickListener, and onBindViewHolder fills
 * in the number, title and lock icon. A click goes from ItemClickListener through onItemClicked to
 * the ContentSelectListener given at construction.
 */
package app.audio.musiclist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.cards.ContentSelectListener;
import app.view.ids.ViewIds;

import app.util.Themes;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.SoundModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * [RecyclerView.Adapter] implementation that holds "Audio/Music" items.
 *
 *
 * @constructor Creates an adapter.
 * @param listener [ContentSelectListener] instance that receives events on item clicking.
 *
 */
public final class MusicListAdapter extends RecyclerView.Adapter {
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        // Marker type implementation of the [RecyclerView.ViewHolder].
        public ItemViewHolder(View itemView)  {
            super(itemView);
            if (itemView == null) {
                Intrinsics.checkNotNullParameter(null, "itemView");
                throw null;
            }
        }
    }

    /**
     * Position is read when the click happens. NO_POSITION, such as a row being removed, and a
     * null listener both make the click a no-op.
     */
    public final void onItemClicked(int position) {
        if (position != RecyclerView.NO_POSITION && this.listener != null) {
            this.listener.onContentSelected((ContentModel) this.items.get(position));
        }
    }

    public final ContentSelectListener listener;
    /**
     * The presenter swaps this whole list. It starts empty, so getItemCount returns 0 until a pack
     * is loaded.
     */
    public List<SoundModel> items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (itemViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        View itemView = itemViewHolder.itemView;
        Context context = itemView
                .getContext();
        // Rows alternate colours from the row context's theme: even positions (0, 2, ...) use
        // bg_clr and odd ones use bg_clr_dark.
        int backgroundColor = Themes.themeColor(context, position % 2 == 0 ? R.attr.bg_clr : R.attr.bg_clr_dark);
        ContentModel content = (ContentModel) this.items.get(position);
        itemViewHolder.itemView
                .setBackgroundColor(backgroundColor);
        TextView textView = (TextView) itemView
                .findViewById(ViewIds.number);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.number");
        // Numbering is one-based, so position 0 shows "1".
        textView.setText(String.valueOf(position + 1));
        textView = (TextView) itemView
                .findViewById(ViewIds.title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.title");
        textView.setText(content.getTitle());
        ImageView imageView = (ImageView) itemView
                .findViewById(ViewIds.lock);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.itemView.lock");
        // The lock icon is visible only for unavailable content, which is the same case where the
        // presenter shows the lock placement instead of starting playback.
        imageView.setVisibility(content.isAvailable() ? RecyclerView.GONE : RecyclerView.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        // RecyclerView adds the row itself, so attachToRoot is false, but the parent is still
        // passed so the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_music_list, parent
                , false);
        Intrinsics.checkExpressionValueIsNotNull((view), "LayoutInflater.from(pare…usic_list, parent, false)");
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        // The listener is set once per holder rather than on every bind, because ItemClickListener
        // reads the position at click time.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder));
        return viewHolder;
    }

    public MusicListAdapter(ContentSelectListener listener) {
        this.listener = listener;
        this.items = new ArrayList();
    }
}
