/*
 * Shows a list whose first row is a title header, followed by one card for each sound pack. The
 * presenter replaces soundPacks and refreshes the adapter. Binding fills each card's colour,
 * texts, "new" label, transition names and image. It also attaches a click listener that sends the
 * pack to the fragment through listener.
 */
package app.sounds.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Themes;

import app.view.ids.ViewIds;
import app.ui.common.ImageLoader;
import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.audio.SoundPackModel;
import com.ralvenix.puremind.android.ui.widget.cardview.CardViewConstraintLayout;

import java.util.ArrayList;
import java.util.List;

public final class SoundPackAdapter extends RecyclerView.Adapter<SoundPackAdapter.SoundPackViewHolder> {
    public final ImageLoader loader;

    /**
     * Read at click time rather than at bind time, so it can be set or replaced after cards are
     * bound; while null, clicks do nothing.
     */
    public SoundPackListener listener;

    /**
     * Starts empty, so before the first load only the header row shows; the presenter swaps in a
     * whole new list rather than editing this one.
     */
    public List<SoundPackModel> soundPacks;

    public interface SoundPackListener {
    }

    /** An {@link RecyclerView.ViewHolder} intended for host a {@link SoundPackModel} */
    public static final class SoundPackViewHolder extends RecyclerView.ViewHolder {
        public SoundPackViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Constructor.
     * @param loader image loader
     */
    public SoundPackAdapter(ImageLoader loader) {
        super();
        this.loader = loader;
        this.soundPacks = new ArrayList();
    }

    /** One extra item for the title header at position 0. */
    @Override
    public int getItemCount() {
        // An empty list still gives a count of 1, so the header is always present.
        return this.soundPacks.size() + 1;
    }

    /** Type 1 is the title header, type 2 a sound pack card. */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(SoundPackAdapter.SoundPackViewHolder holder, int position) {
        // Same test as getItemViewType; the header at position 0 needs no binding. Card rows are
        // offset by one, e.g. position 3 shows soundPacks.get(2).
        if ((position == 0 ? 1 : 2) == 2) {
            SoundPackModel soundPack = this.soundPacks.get(position - 1);
            ImageView image = (ImageView) holder.itemView.findViewById(ViewIds.image);

            // A pack with its own theme resolves the card colour from that theme
            Integer themeResId = soundPack.getThemeResId();
            // A null theme id becomes 0, which means the item view's own context is used
            // unchanged.
            int themeId = themeResId != null ? themeResId : 0;
            Context context;
            if (themeId == 0) {
                context = holder.itemView.getContext();
            } else {
                context = new ContextThemeWrapper(holder.itemView.getContext(), themeId);
            }

            // The colour is resolved from whichever context was chosen, so a pack theme can
            // override bg_sounds for that card alone.
            int cardColor = Themes.themeColor(context, R.attr.bg_sounds);
            ((CardViewConstraintLayout) holder.itemView.findViewById(ViewIds.bigSoundCard)).setCardBackgroundColor(cardColor);

            TextView titleView = (TextView) holder.itemView.findViewById(ViewIds.title);
            titleView.setText(soundPack.getTitle());
            TextView descriptionView = (TextView) holder.itemView.findViewById(ViewIds.description);
            descriptionView.setText(soundPack.getDescription());
            TextView newLabelView = (TextView) holder.itemView.findViewById(ViewIds.newLabel);
            // Only a flag of exactly TRUE shows the label (View.VISIBLE, 0); null or false hides
            // it (View.GONE, 8).
            int visibility = !Boolean.TRUE.equals(soundPack.getFlagState()) ? 8 : 0;
            newLabelView.setVisibility(visibility);
            // Each shared view gets the pack title plus a suffix, e.g. title "Rain" gives
            // "Rain.image" and "Rain.bg".
            String transitionName = soundPack.getTitle();
            holder.itemView.setTransitionName(transitionName);
            holder.itemView.findViewById(ViewIds.image).setTransitionName(transitionName + ".image");
            holder.itemView.findViewById(ViewIds.title).setTransitionName(transitionName + ".title");
            holder.itemView.findViewById(ViewIds.description).setTransitionName(transitionName + ".description");
            holder.itemView.findViewById(ViewIds.bg).setTransitionName(transitionName + ".bg");
            holder.itemView.findViewById(ViewIds.bottomPanel).setTransitionName(transitionName + ".bottomPanel");
            this.loader.loadImage(image, Integer.valueOf(soundPack.getImageResId()), null);
            // A new listener is made on each bind, so a recycled view always points at the pack it
            // currently shows.
            holder.itemView.setOnClickListener(new SoundPackClickListener(this, holder.itemView, soundPack));
        }
    }

    @Override
    public SoundPackAdapter.SoundPackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 inflates the title header layout, and any other type inflates the big card.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 1 ? R.layout.list_item_sounds_title : R.layout.list_item_sounds_big, parent, false);
        return new SoundPackAdapter.SoundPackViewHolder(view);
    }
}
