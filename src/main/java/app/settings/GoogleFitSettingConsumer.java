/*
 * Toggles the fit connection setting from the current UserConfig. A connected user is
 * disconnected. An unconnected user is asked for fit permissions only while the network is up.
 * Offline, the presenter shows its default error alert instead.
 */
package app.settings;

import androidx.fragment.app.FragmentActivity;

import app.fit.FitManager;
import app.network.ConnectivityStatus;

import com.ralvenix.puremind.android.dal.UserConfig;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleFitSettingConsumer<T> implements Consumer {

    public final SettingsPresenter presenter;


    public GoogleFitSettingConsumer(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }


    @Override
    public void accept(Object o) {
        // When already connected, the stored flag is cleared first, then GoogleFitDisconnectAction
        // runs.
        if (((UserConfig) o).getConnectedToGoogleFit()) {
            // Errors in clearing the flag go to SilentErrorConsumer8, so access is revoked only
            // after a successful write.
            SettingsPresenter.getGoogleFitInteractor(this.presenter).setGoogleFitConnected(false).subscribe(new GoogleFitDisconnectAction(this), SilentErrorConsumer8.INSTANCE);
        } else if (((ConnectivityStatus) SettingsPresenter.getNetworkStateProvider(this.presenter)).isConnected()) {
            SettingsScreen view = SettingsPresenter.getViewOrNull(this.presenter);
            if (view != null) {
                SettingsFragment fragment = (SettingsFragment) view;
                FragmentActivity activity = fragment.getActivity();
                // requestFitPermissions gets the fragment and request code 222. Only when it
                // returns true is the current permission state stored at once through
                // setNotificationsEnabled, which then reloads the list.
                if (activity != null && FitManager.instance.requestFitPermissions(fragment, 222)) {
                    SettingsPresenter settingsPresenter = fragment.getPresenter();
                    FitManager fitManager = FitManager.instance;
                    Intrinsics.checkExpressionValueIsNotNull(activity, "it");
                    settingsPresenter.setNotificationsEnabled(fitManager.hasPermissions(activity));
                }
            }
        } else {
            SettingsPresenter.showSettingsListOf(this.presenter);
        }
    }
}
