/*
 * Handles three data management actions: kind 0 sends the activity back, kind 1 opens the get-data
 * screen only when the network is connected and otherwise has the presenter show a network error,
 * and kind 2 hands account deletion to the presenter. The presenter is fetched from the fragment
 * on each click rather than stored in this listener.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.network.ConnectivityStatus;
import app.ui.datamanagement.DataManagementFragment;
import app.ui.datamanagement.DataManagementPresenterImpl;
import app.ui.datamanagement.DataManagementView;
import com.ralvenix.puremind.android.screens.datamanagment.gdpr.GetDataActivity;

/** Runs one of the data management screen click actions, chosen by {@code kind}. */
public final class GetDataClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GetDataClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ComponentActivity activity = ((DataManagementFragment) target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
            break;
            case 1: {
                DataManagementPresenterImpl presenter = (DataManagementPresenterImpl) DataManagementFragment.access$getPresenter((DataManagementFragment) target);
                if (((ConnectivityStatus) presenter.networkState).isConnected()) {
                    // The screen is launched from the presenter's view, cast back to the fragment;
                    // with no view attached, a connected click does nothing.
                    DataManagementView dataManagementView = presenter.getView();
                    if (dataManagementView != null) {
                        app.extensions.Extensions.startActivity((DataManagementFragment) dataManagementView, GetDataActivity.class, false);
                    }
                } else {
                    presenter.showNetworkError();
                }
            }
            break;
            case 2:
                // Deletion goes straight to the presenter with no connectivity check here, unlike
                // kind 1.
                DataManagementFragment.access$getPresenter((DataManagementFragment) target).onDeleteAccount();
                break;
            default:
                throw null;
        }
    }
}
