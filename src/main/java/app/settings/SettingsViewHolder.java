package app.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingsViewHolder extends RecyclerView.ViewHolder {

    /**
     * A null view throws right after super returns.
     */
    public SettingsViewHolder(View itemView) {
        super(itemView);
        if (itemView == null) {
            d.c.b.j.a("itemView");
            throw null;
        }
    }
}
