/*
 * Shows a list of ContentModel cards in a RecyclerView. It picks one of two layouts by item type
 * and gives every card the fixed cardSize. Each card gets an image, a title, a
 * duration-or-description line and lock and label visibility. ContentViewHolder looks up the
 * card's child views once when the holder is created, and onBindViewHolder fills them for each
 * position. Each holder gets an AudioItemClickListener. On a tap, that listener reads the holder's
 * current position from the same items list and passes the model to clickListener.
 */
package app.ui.audio;

import android.content.res.Resources;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.cards.ContentSelectListener;
import app.ui.common.ImageLoader;
import app.view.ids.ViewIds;


import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.SingleModel;
import com.ralvenix.puremind.android.screens.audio.SoundModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AudioAdapter extends RecyclerView.Adapter {
    public final ImageLoader imageLoader;

    public final ContentSelectListener clickListener;

    /**
     * Every card is forced to this width and height in onCreateViewHolder, whatever the item
     * layouts declare.
     */
    public final Size cardSize;

    /**
     * Read by position both in binding and in AudioItemClickListener; it starts empty, so
     * getItemCount is 0 until a list is assigned.
     */
    public List<? extends ContentModel> items;

    public AudioAdapter(ImageLoader imageLoader, ContentSelectListener clickListener, Size cardSize) {
        this.imageLoader = imageLoader;
        this.clickListener = clickListener;
        this.cardSize = cardSize;

        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // SoundModel items get view type 2 and all others get 1; onCreateViewHolder relies on the
        // same numbers to pick list_item_sounds or list_item_single.
        return this.items.get(position) instanceof SoundModel ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            int layoutResId = viewType == 2 ? R.layout.list_item_sounds : R.layout.list_item_single;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(layoutResId, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            // The params come from the parent because inflate received the parent with
            // attachToRoot false; they are edited in place, so the card size takes effect when the
            // view is attached.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = this.cardSize.getWidth();
            layoutParams.height = this.cardSize.getHeight();
            ContentViewHolder holder = new ContentViewHolder(view);
            // One listener per holder, created here rather than on each bind; it resolves the
            // position at click time, so it stays correct after the holder is rebound.
            holder.itemView.setOnClickListener(new AudioItemClickListener(this, holder));
            return holder;
        } else {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        if (contentHolder != null) {
            ContentModel item = this.items.get(position);
            this.imageLoader.loadImage(contentHolder.image, Integer.valueOf(item.getImageResId()), null);
            TextView titleView = contentHolder.title;
            CharSequence title = item.getTitle();
            titleView.setText(title);
            View itemView = contentHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
            Resources resources = itemView.getResources();
            // A SingleModel shows its minutes formatted through card_details_duration, and a
            // SoundModel shows its description in the same view; other model types leave that text
            // as it was.
            if (item instanceof SingleModel) {
               contentHolder.getDuration().setText(resources.getString(R.string.card_details_duration, ((SingleModel) item).getDurationMinutes()));
            } else if (item instanceof SoundModel) {
                TextView durationView = contentHolder.getDuration();
                CharSequence description = item.getDescription();
                durationView.setText(description);
            }

            // 8 is View.GONE and 0 is View.VISIBLE, so the lock appears only on unavailable items.
            contentHolder.lock.setVisibility(item.isAvailable() ? 8 : 0);
            View label = contentHolder.notLocalizedLabel;
            // Both labels may be absent from a layout, hence the null checks; notLocalizedLabel is
            // hidden for flagged items, and newLabel shows only when getFlagState() equals Boolean
            // true, so null or false hide it.
            if (label != null) {
                label.setVisibility(item.isFlagged() ? 8 : 0);
            }

            label = contentHolder.newLabel;
            if (label != null) {
                label.setVisibility(Intrinsics.areEqual(item.getFlagState(), true) ? 0 : 8);
            }

        } else {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;

        }
    }

    /**
     * image, title, duration and lock must be found in the inflated layout or construction throws;
     * the two labels are stored even when findViewById returns null.
     */
    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public final TextView title;

        public final TextView duration;

        public final View lock;

        public final View notLocalizedLabel;

        public final View newLabel;

        public ContentViewHolder(View itemView) {
            super(itemView);
            if (itemView != null) {
                ImageView imageView = (ImageView)itemView.findViewById(ViewIds.image);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.image");
                this.image = imageView;
                TextView titleView = (TextView)itemView.findViewById(ViewIds.title);
                Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.title");
                this.title = titleView;
                TextView durationView = (TextView)itemView.findViewById(ViewIds.duration);
                Intrinsics.checkExpressionValueIsNotNull(durationView, "itemView.duration");
                this.duration = durationView;
                ImageView lockView = (ImageView)itemView.findViewById(ViewIds.lock);
                Intrinsics.checkExpressionValueIsNotNull(lockView, "itemView.lock");
                this.lock = lockView;
                this.notLocalizedLabel = (TextView)itemView.findViewById(ViewIds.notLocalized);
                this.newLabel = (TextView)itemView.findViewById(ViewIds.newLabel);
            } else {
                Intrinsics.checkNotNullParameter(null, "itemView");
                throw null;
            }
        }

        public final TextView getDuration() {
            return duration;
        }

    }
}
