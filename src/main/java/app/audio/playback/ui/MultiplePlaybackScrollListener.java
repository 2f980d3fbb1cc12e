/*
 * Hides the message on the MultiplePlaybackActivity whenever the user starts dragging the list or
 * it begins settling after a fling. Idle transitions are ignored.
 */
package app.audio.playback.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvenix.puremind.android.screens.audio.MultiplePlaybackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MultiplePlaybackScrollListener extends RecyclerView.OnScrollListener {
    public final MultiplePlaybackActivity activity;

    public MultiplePlaybackScrollListener(MultiplePlaybackActivity multiplePlaybackActivity) {
        this.activity = multiplePlaybackActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (recyclerView != null) {
            // 1 and 2 are RecyclerView's SCROLL_STATE_DRAGGING and SCROLL_STATE_SETTLING; 0, idle,
            // falls through without action.
            if (newState == 1 || newState == 2) {
                MultiplePlaybackActivity.accessHideMessage(this.activity);
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "recyclerView");
        throw null;
    }
}
