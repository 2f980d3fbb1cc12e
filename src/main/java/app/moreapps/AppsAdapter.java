/*
 * Feeds a list of AppInfo entries into a RecyclerView of fixed-size cards. onCreateViewHolder
 * inflates the card layout and forces its width and height to cardSize. onBindViewHolder fills the
 * image, icon, title, review, reviewer and action label from the entry at that position, then
 * attaches an AppClickListener to the action button. The owning screen replaces apps, sets
 * clickListener and calls notifyDataSetChanged so the cards are rebound.
 */
package app.moreapps;

import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.ImageLoader;

import app.view.ids.ViewIds;


import com.ralvenix.puremind.android.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AppsAdapter extends RecyclerView.Adapter {

    public final ImageLoader imageLoader;
    public final Size cardSize;
    /**
     * Starts empty and is replaced as a whole by the screen, so getItemCount is 0 until the first
     * list is assigned.
     */
    public List<AppInfo> apps;
    /**
     * Optional. AppClickListener reads it on each tap, and a null value makes taps do nothing.
     */
    public AppActionListener clickListener;

    public AppsAdapter(ImageLoader loader, Size cardSize) {
        if (loader == null) {
            Intrinsics.checkNotNullParameter(loader, "loader");
            throw null;
        } else if (cardSize == null) {
            Intrinsics.checkNotNullParameter(cardSize, "cardSize");
            throw null;
        } else {
            imageLoader = loader;
            this.cardSize = cardSize;
            this.apps = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount () {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            throw null;
        } else {
            // position must be a valid index into apps, so the list must not shrink without the
            // adapter being notified.
            AppInfo app = this.apps.get(position);
            View itemView = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
            ((ImageView) itemView.findViewById(ViewIds.image)).setImageResource(app.imageRes);
            ImageLoader loader = imageLoader;
            View itemView2 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView2, "holder.itemView");
            ImageView icon = (ImageView) itemView2.findViewById(ViewIds.icon);
            Intrinsics.checkExpressionValueIsNotNull(icon, "holder.itemView.icon");
            loader.loadImage(icon, Integer.valueOf(app.iconRes), null);
            View itemView3 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView3, "holder.itemView");
            ((TextView) itemView3.findViewById(ViewIds.action)).setText(app.installed ? R.string.more_apps_button_launch : R.string.more_apps_button_install);
            View itemView4 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView4, "holder.itemView");
            ((TextView) itemView4.findViewById(ViewIds.action)).setOnClickListener(new AppClickListener(this, app));
            View itemView5 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView5, "holder.itemView");
            ((TextView) itemView5.findViewById(ViewIds.title)).setText(app.titleRes);
            View itemView6 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView6, "holder.itemView");
            ((TextView) itemView6.findViewById(ViewIds.review)).setText(app.reviewRes);
            View itemView7 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView7, "holder.itemView");
            ((TextView) itemView7.findViewById(ViewIds.reviewer)).setText(app.reviewerRes);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_more_apps, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            // Inflating with a parent and attachToRoot false gives the view layout params from
            // that parent, which is why getLayoutParams is available here. Its width and height
            // are then overwritten with cardSize.
            android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = cardSize.getWidth();
            lp.height = cardSize.getHeight();

            return new AppViewHolder(view);
        }
    }
}
