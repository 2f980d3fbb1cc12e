/*
 * Adapter for a list that holds exactly one tips card. Every holder inflates the same tips layout,
 * and binding only attaches a click handler. Taps go through TipsClickListener, which reads this
 * adapter's listener field, so the listener passed to the constructor decides what happens.
 */
package app.ui.audio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvenix.puremind.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class TipsAdapter extends RecyclerView.Adapter {
    public final TipsListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_for_you_tips, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…_you_tips, parent, false)");
            return new TipsViewHolder(view);
        } else {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // A fresh TipsClickListener is attached on each bind; position is ignored because the
            // single row carries no data.
            holder.itemView.setOnClickListener(new TipsClickListener(this));
        } else {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        // A fixed count of 1 means the only position is 0 and only the default view type ever
        // occurs.
        return 1;
    }

    public TipsAdapter(TipsListener listener) {
        this.listener = listener;
    }

    /**
     * Caches no child views; it only rejects a null item view.
     */
    public static final class TipsViewHolder extends RecyclerView.ViewHolder {
        public TipsViewHolder(View itemView) {
            super(itemView);
            if (itemView != null) {
            } else {
                Intrinsics.checkNotNullParameter(null, "itemView");
                throw null;
            }
        }
    }
}
