/*
 * Forwards a tap on an AudioAdapter card to the adapter's ContentSelectListener, finding the
 * tapped model through the holder's adapter position at the moment of the click.
 */
package app.ui.audio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.cards.ContentSelectListener;

public final class AudioItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        ContentSelectListener listener = this.adapter.clickListener;
        int position = this.holder.getAdapterPosition();
        // NO_POSITION means the holder has no current place in the data; such clicks are dropped,
        // as are all clicks when the adapter has no listener.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onContentSelected(this.adapter.items.get(position));
        }

    }

    public AudioItemClickListener(AudioAdapter adapter, AudioAdapter.ContentViewHolder holder) {
         this.adapter = adapter;
         this.holder = holder;
    }

    public final AudioAdapter adapter;
    public final AudioAdapter.ContentViewHolder holder;
}
