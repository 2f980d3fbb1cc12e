/*
 * Plain RecyclerView holder for tips list rows that adds only a null check on the item view.
 */
package app.tips.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class TipViewHolder extends RecyclerView.ViewHolder {
    public TipViewHolder(View view) {
        super(view);
        if (view != null) {
        } else {
            Intrinsics.checkNotNullParameter(null, "itemView");
            throw null;
        }
    }
}
