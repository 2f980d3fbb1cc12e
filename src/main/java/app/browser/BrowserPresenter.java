/*
 * Holds the start URL plus the connectivity and resource providers for the browser screen, and
 * starts the first page load on the attached fragment.
 */
package app.browser;

import android.webkit.WebView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

import app.dialog.AlertPropertyMaker;
import app.ui.common.Flag;
import app.ui.common.Provider;
import app.view.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class BrowserPresenter extends BrowserPresenterBase {
    public final AlertPropertyMaker errorFormatter;
    public final Flag networkState;
    public final Provider resources;
    public final String url;

    /**
     * Only the two providers are required. A null url is accepted and makes loadStartUrl do
     * nothing.
     */
    public BrowserPresenter(String str, Flag flag, Provider provider) {
        if (flag == null) {
            Intrinsics.checkNotNullParameter(flag, "networkStateProvider");
            throw null;
        } else if (provider == null) {
            Intrinsics.checkNotNullParameter(provider, "resourcesProvider");
            throw null;
        } else {
            this.url = str;
            this.networkState = flag;
            this.resources = provider;
            this.errorFormatter = new AlertPropertyMaker(provider);
        }
    }

    /**
     * Does nothing without a stored url or an attached view. Otherwise it records the url as the
     * fragment's currentUrl, shows the progress bar and hides any error panel before loading.
     * BrowserLoadListener hides the progress bar once the load finishes.
     */
    public final void loadStartUrl(String str) {
        String str2 = this.url;
        if (str2 != null) {
            BrowserView browserView = (BrowserView) getView();
            if (browserView != null) {
                BrowserFragment browserFragment = (BrowserFragment) browserView;
                browserFragment.currentUrl = str2;
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) browserFragment._$_findCachedViewById(ViewIds.progress);
                if (contentLoadingProgressBar != null) {
                    contentLoadingProgressBar.setVisibility(0);
                }
                Group group = (Group) browserFragment._$_findCachedViewById(ViewIds.errorLayout);
                if (group != null) {
                    group.setVisibility(8);
                }
                WebView webView = (WebView) browserFragment._$_findCachedViewById(ViewIds.browser);
                if (webView != null) {
                    webView.loadUrl(str2);
                }
            }
        }
    }
}
