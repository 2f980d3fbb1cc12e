/*
 * Holds one inflated card view for the app list; beyond RecyclerView.ViewHolder it adds only a
 * null check on the view.
 */
package app.moreapps;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public AppViewHolder(View itemView) {
        super(itemView);
        if (itemView == null) { Intrinsics.checkNotNullParameter(itemView, "itemView"); throw null; }
    }
}
