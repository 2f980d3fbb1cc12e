/*
 * Opens the terms and conditions screen (p 0) or the privacy policy screen (p 1) from a
 * DataManagementFragment, but only while the presenter reports a connection. When offline, the
 * presenter shows its network error instead. Both cases return Unit, and any other p throws a
 * NullPointerException.
 */
package unnamed;

import app.network.ConnectivityStatus;
import app.ui.datamanagement.DataManagementFragment;
import app.ui.datamanagement.DataManagementPresenterImpl;
import app.ui.datamanagement.DataManagementView;

import com.ralvenix.puremind.android.screens.browser.PrivacyPolicyActivity;
import com.ralvenix.puremind.android.screens.browser.TermsAndConditionsActivity;

public final class OpenPolicyOrTermsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int p;
    public final Object value;

    public OpenPolicyOrTermsLambda(int i, Object obj) {
        super(0);
        this.p = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.p) {
            case 0: {
                // The presenter is reached through the fragment's synthetic accessor and cast to
                // the concrete implementation, because the networkState field is read from it
                // directly.
                DataManagementPresenterImpl presenter = (DataManagementPresenterImpl) DataManagementFragment.access$getPresenter((DataManagementFragment) this.value);
                if (((ConnectivityStatus) presenter.networkState).isConnected()) {
                    DataManagementView view = presenter.getView();
                    // A null view turns the click into a no-op even while online; no error is
                    // shown in that case.
                    if (view != null) {
                        // The view is cast back to DataManagementFragment to start the activity,
                        // so this path requires the view to be that fragment.
                        app.extensions.Extensions.startActivity((DataManagementFragment) view, TermsAndConditionsActivity.class, false);
                    }
                } else {
                    // The offline branch never checks the view; showing the error is left entirely
                    // to the presenter.
                    presenter.showNetworkError();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                DataManagementPresenterImpl presenter = (DataManagementPresenterImpl) DataManagementFragment.access$getPresenter((DataManagementFragment) this.value);
                if (((ConnectivityStatus) presenter.networkState).isConnected()) {
                    DataManagementView view = presenter.getView();
                    if (view != null) {
                        app.extensions.Extensions.startActivity((DataManagementFragment) view, PrivacyPolicyActivity.class, false);
                    }
                } else {
                    presenter.showNetworkError();
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }
}
