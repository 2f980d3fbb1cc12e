/*
 * Receives WebView events for BrowserFragment: link clicks are handed to other apps, and each
 * finished load is recorded in the fragment and switches its views. A successful load shows the
 * page and hides the error panel and progress bar. A failed load hides the page and progress bar
 * and shows the error panel, with a message chosen by connectivity.
 */
package app.browser;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;

import app.core.context.DrawableResolver;
import app.network.ConnectivityStatus;
import app.ui.common.ObservingWebViewClient;
import app.view.ids.ViewIds;

import app.extensions.Extensions;

import com.ralvenix.puremind.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class BrowserLoadListener implements ObservingWebViewClient.WebViewListener {
    public final BrowserFragment fragment;

    public BrowserLoadListener(BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    /**
     * Offers the link to other apps as an ACTION_VIEW intent. Returns true only when an activity
     * exists and startActivitySafely accepts the intent.
     */
    @Override
    public boolean onUrlClicked(Uri uri) {
        if (uri != null) {
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // getActivity is null once the fragment is detached, and the link is then reported as
            // not handled.
            FragmentActivity activity = fragment.getActivity();
            if (activity == null || !Extensions.startActivitySafely(activity, intent)) {
                return false;
            }
            return true;
        }
        Intrinsics.checkNotNullParameter(uri, "uri");
        throw null;
    }

    @Override
    public void onLoadFinished(boolean z, String str) {
        if (str != null) {
            // The URL is recorded before the success check, so currentUrl follows the last
            // finished load even when it failed; that is the value onSaveInstanceState stores.
            BrowserFragment.setCurrentUrl(fragment, str);
            BrowserPresenter presenter = (BrowserPresenter) BrowserFragment.presenterOf(fragment);
            if (!z) {
                // The presenter has no view after the fragment detaches, and the whole update is
                // then skipped.
                BrowserView browserView = (BrowserView) presenter.getView();
                if (browserView != null) {
                    // When the device reports a connection, the general error text is shown;
                    // otherwise the no-internet text is shown.
                    String string = ((DrawableResolver) presenter.resources).getString(((ConnectivityStatus) presenter.networkState).isConnected() ? R.string.browser_error_text : R.string.browser_error_no_internet_text);
                    BrowserFragment browserFragment = (BrowserFragment) browserView;
                    // Each widget is null-checked because the view hierarchy may already be
                    // destroyed while the fragment is still attached.
                    WebView webView = (WebView) browserFragment._$_findCachedViewById(ViewIds.browser);
                    if (webView != null) {
                        webView.setVisibility(8);
                    }
                    Group group = (Group) browserFragment._$_findCachedViewById(ViewIds.errorLayout);
                    if (group != null) {
                        group.setVisibility(0);
                    }
                    ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) browserFragment._$_findCachedViewById(ViewIds.progress);
                    if (contentLoadingProgressBar != null) {
                        contentLoadingProgressBar.setVisibility(8);
                    }
                    TextView textView = (TextView) browserFragment._$_findCachedViewById(ViewIds.errorDescription);
                    if (textView != null) {
                        textView.setText(string);
                    }
                }
            } else {
                // Success path: shows the page again, since an earlier failure may have hidden it,
                // and hides the error panel and the progress bar that loadStartUrl showed.
                BrowserView browserView2 = (BrowserView) presenter.getView();
                if (browserView2 != null) {
                    BrowserFragment browserFragment2 = (BrowserFragment) browserView2;
                    WebView webView2 = (WebView) browserFragment2._$_findCachedViewById(ViewIds.browser);
                    if (webView2 != null) {
                        webView2.setVisibility(0);
                    }
                    Group group2 = (Group) browserFragment2._$_findCachedViewById(ViewIds.errorLayout);
                    if (group2 != null) {
                        group2.setVisibility(8);
                    }
                    ContentLoadingProgressBar contentLoadingProgressBar2 = (ContentLoadingProgressBar) browserFragment2._$_findCachedViewById(ViewIds.progress);
                    if (contentLoadingProgressBar2 != null) {
                        contentLoadingProgressBar2.setVisibility(8);
                    }
                }
            }
        } else {
            // Unreachable: checkNotNullParameter throws for the null url.
            Intrinsics.checkNotNullParameter(str, "url");
            throw null;
        }
    }
}
