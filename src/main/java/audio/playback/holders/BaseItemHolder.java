/*
 * Base RecyclerView row holder that stores a scale factor and shows it in two optional debug text
 * views when the layout has them. Subclasses read the stored scale when they compute alpha values.
 */
package audio.playback.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvenix.puremind.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseItemHolder extends RecyclerView.ViewHolder {

    @Nullable
    public final TextView debugTopView;

    @Nullable
    public final TextView debugBottomView;

    public float scale = 1.0f;

    public BaseItemHolder(@NotNull View itemView) {
        super(itemView);

        // findViewById returns null when the layout lacks these ids, so both debug views are
        // nullable and every write checks them first.
        debugBottomView = (TextView) itemView.findViewById(R.id.textDebugScrollBottom);
        debugTopView = (TextView) itemView.findViewById(R.id.textDebugScrollTop);
    }

    public void setScale(float scale) {
        this.scale = scale;

        if (debugBottomView != null) {
            debugBottomView.setText(String.valueOf(scale));
        }

        if (debugTopView != null) {
            debugTopView.setText(String.valueOf(scale));
        }
    }
}
