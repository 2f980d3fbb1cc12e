/*
 * Row click handler; it reads the holder's position at click time and passes it to
 * MusicListAdapter.onItemClicked, which drops NO_POSITION clicks.
 */
package app.audio.musiclist;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        this.adapter.onItemClicked(holder.getAdapterPosition());
    }

    public final MusicListAdapter adapter;
    public final MusicListAdapter.ItemViewHolder holder;

    public ItemClickListener(MusicListAdapter adapter, MusicListAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
