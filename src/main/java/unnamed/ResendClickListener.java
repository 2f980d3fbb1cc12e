/*
 * Handles the browser screen's back and reload actions: kind 0 sends the attached activity back.
 * Kind 1 reloads through the presenter when the network is up, or shows a connection-lost alert on
 * the view when it is not.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.dialog.AlertPropertyMaker;
import app.network.ConnectivityStatus;
import app.ui.BaseFragment;
import app.browser.BrowserFragment;
import app.browser.BrowserPresenter;
import app.browser.BrowserPresenterBase;
import app.browser.BrowserView;

/** Back ({@code kind} 0) or reload ({@code kind} 1) action of the browser screen. */
public final class ResendClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ResendClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ComponentActivity activity = ((BrowserFragment) target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
            break;
            case 1: {
                BrowserPresenterBase presenter = BrowserFragment.presenterOf((BrowserFragment) target);
                // The fragment's current address is read before the connectivity check and is used
                // only when connected.
                String extra = BrowserFragment.currentUrlOf((BrowserFragment) target);
                BrowserPresenter presenter2 = (BrowserPresenter) presenter;
                if (((ConnectivityStatus) presenter2.networkState).isConnected()) {
                    // A null current address falls back to the presenter's url field.
                    if (extra == null) {
                        extra = presenter2.url;
                    }
                    presenter2.loadStartUrl(extra);
                } else {
                    BrowserView browserView = presenter2.getView();
                    // No alert is shown when the presenter has no view.
                    if (browserView != null) {
                        ((BaseFragment) browserView).showProperty(presenter2.errorFormatter.makeConnectionLost(false));
                    }
                }
            }
            break;
            default:
                throw null;
        }
    }
}
