/*
 * Handles two clicks on a HelpCenterFragment. When p is 0, the click goes to the fragment's own
 * back handling. When p is 1, the click loads a help page again, but only while connected. Any
 * other p throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.network.ConnectivityStatus;
import app.support.config.HelpCenterFragment;
import app.support.config.HelpCenterPresenter;
import app.support.config.HelpCenterPresenterBase;

public final class ScreenClickHandler implements View.OnClickListener {
    public final int p;
    public final Object value;

    public ScreenClickHandler(int i, Object obj) {
        this.p = i;
        this.value = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.p) {
            case 0:
                ((HelpCenterFragment) this.value).handleBackPressed();
                return;
            case 1:
                HelpCenterPresenterBase presenter = HelpCenterFragment.access$getPresenter$p((HelpCenterFragment) this.value);
                // The current URL is read through a synthetic accessor and may be null when the
                // fragment has not recorded one.
                String postOnUi = HelpCenterFragment.access$getCurrentUrl$p((HelpCenterFragment) this.value);
                HelpCenterPresenter helpCenterPresenter = (HelpCenterPresenter) presenter;
                // Offline, the click is ignored, and no error or fallback screen is shown.
                if (((ConnectivityStatus) helpCenterPresenter.connectivity).isConnected()) {
                    // For example, a null current URL loads getHelpUrl, while a recorded URL is
                    // loaded again as it is.
                    helpCenterPresenter.loadUrl(postOnUi == null ? helpCenterPresenter.getHelpUrl() : postOnUi);
                }
                return;
            default:
                throw null;
        }
    }
}
