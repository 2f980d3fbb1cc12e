/*
 * Kotlin zero-argument action dispatched by OneShotScrollListener once the list stops scrolling.
 * It reaches the adapter through the listener's activity, clears the loading flag, then refreshes
 * every row. It returns Unit.
 */
package app.audio.playback.ui;

import com.ralvenix.puremind.android.screens.audio.MultiplePlaybackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAdapterAction extends Lambda implements Function0 {
    public final OneShotScrollListener listenerHolder;

    public ResetAdapterAction(OneShotScrollListener oneShotScrollListener) {
        super(0);
        this.listenerHolder = oneShotScrollListener;
    }

    @Override
    public Object invoke() {
        // The flag is cleared before notifyDataSetChanged so the rows rebound by that call see
        // loading as false.
        MultiplePlaybackActivity.accessAdapter(this.listenerHolder.activity).setLoading(false);
        MultiplePlaybackActivity.accessAdapter(this.listenerHolder.activity).notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
