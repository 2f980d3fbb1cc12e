/*
 * Handles a tap on one tip row. Through the adapter's callback it reaches the list fragment's
 * presenter, then either shows an offline error or opens the tip screen for the row's tip id.
 * Nothing happens until the fragment sets the adapter's selectedItem in onViewCreated.
 */
package app.tips.list;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.AlertProperty;
import app.dialog.AlertPropertyMaker;
import app.network.ConnectivityStatus;
import app.ui.BaseFragment;

import app.extensions.Extensions;

import com.ralvenix.puremind.android.screens.tip.TipActivity;

public final class TipItemClickListener implements View.OnClickListener {
    public final TipsListAdapter adapter;
    public final TipsListAdapter.TipItem tip;

    public TipItemClickListener(TipsListAdapter adapter, TipsListAdapter.TipItem tipItem) {
        this.adapter = adapter;
        this.tip = tipItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        TipsListCallback listener = this.adapter.selectedItem;
        if (listener != null) {
            int tipId = this.tip.tipId;
            TipsListPresenter presenter = (TipsListPresenter) TipsListFragment.presenterOf(((TipsListFragmentCallback) listener).fragment);
            // The error path applies only when the presenter has offline mode enabled and the
            // connectivity check reports no connection. In every other case the tip opens, even
            // when the device is offline.
            if (presenter.isOfflineEnabled && !((ConnectivityStatus) presenter.networkStateProvider).isConnected()) {
                TipsListView tipsListView = presenter.getView();
                if (tipsListView != null) {
                    AlertProperty alertProperty = AlertPropertyMaker.makeDefaultError$default(presenter.errorMessageBuilder, false, 1);
                    ((BaseFragment) tipsListView).showProperty(alertProperty);
                }
            } else {
                TipsListView tipsListView = presenter.getView();
                if (tipsListView != null) {
                    Fragment fragment = (TipsListFragment) tipsListView;
                    FragmentActivity activity = fragment.getActivity();
                    // A detached fragment has no activity, so the launch is skipped instead of
                    // building an intent without a context.
                    if (activity != null) {
                        Intent intent = TipActivity.newIntent(activity, tipId);
                        Extensions.prepareForLaunch(intent);
                        fragment.startActivity(intent);
                    }
                }
            }
        }
    }
}
