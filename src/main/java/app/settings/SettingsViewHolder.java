/*
 * RecyclerView holder for a settings row, with no state beyond the base holder; a null itemView is
 * rejected with an exception.
 */
package app.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewHolder extends RecyclerView.ViewHolder {

    public SettingsViewHolder(View itemView) {
        super(itemView);
        if (itemView == null) {
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            throw null;
        }
    }
}
