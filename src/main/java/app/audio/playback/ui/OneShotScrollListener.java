/*
 * Waits for the activity's recycler to come to rest once. It then unregisters itself and
 * dispatches a ResetAdapterAction, which clears the adapter's loading flag and refreshes every
 * row. It must be added to the recycler found under ViewIds.recycler, since that is the one it
 * removes itself from.
 */
package app.audio.playback.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.screens.audio.MultiplePlaybackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OneShotScrollListener extends RecyclerView.OnScrollListener {
    public final MultiplePlaybackActivity activity;

    public OneShotScrollListener(MultiplePlaybackActivity multiplePlaybackActivity) {
        this.activity = multiplePlaybackActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (recyclerView != null) {
            // 0 is SCROLL_STATE_IDLE; removing the listener before dispatching keeps the reset
            // from running on later scrolls.
            if (newState == 0) {
                ((RecyclerView) this.activity.findViewCached(ViewIds.recycler)).removeOnScrollListener(this);
                MultiplePlaybackActivity.accessDispatch(this.activity, new ResetAdapterAction(this));
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "recyclerView");
        throw null;
    }
}
