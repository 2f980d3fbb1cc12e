/*
 * Handles a tap on the tips card by opening the tips list on the fragment held by the adapter's
 * listener, and does nothing when that listener is null.
 */
package app.ui.audio;

import android.view.View;

public final class TipsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        TipsListener tipsListener = this.adapter.listener;
        if (tipsListener != null) {
            // The cast requires the listener to be a TipsItemListener; any other TipsListener
            // would throw ClassCastException here.
            ForYouFragment fragment = ((TipsItemListener) tipsListener).fragment;
            fragment.openTipsList();
        }

    }

    public TipsClickListener(TipsAdapter adapter) {
        this.adapter = adapter;

    }

    public final TipsAdapter adapter;
}
