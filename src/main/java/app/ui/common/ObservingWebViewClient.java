/*
 * WebViewClient that tracks whether the current page load succeeded and whether it has finished,
 * and reports both to an optional listener. onPageStarted sets success to true and finished to
 * false. SSL and load errors then set success to false, and onPageFinished marks the load finished
 * and passes the success flag and URL to the listener. Link navigation goes to the listener only
 * while the page is finished; otherwise, or when the listener declines, the WebView loads the URL
 * itself.
 */
package app.ui.common;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import kotlin.jvm.internal.Intrinsics;

public final class ObservingWebViewClient extends WebViewClient {

    /**
     * False from onPageStarted until onPageFinished for each load; it gates whether navigation is
     * offered to the listener.
     */
    public boolean pageFinished;
    /**
     * Optional; when it is null, loads are not reported and every URL is left to the WebView.
     */
    public ObservingWebViewClient.WebViewListener listener;


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // cancel() refuses the connection that raised the SSL error, and the load is recorded as
        // failed; a null handler is skipped.
        this.loadSucceeded = false;
        if (handler != null) {
            handler.cancel();
        }

    }

    /**
     * Request-based error callback, used on API 23 and later; its arguments are checked for null
     * before failure is recorded.
     */
    @Override
    @RequiresApi(23)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (request == null) {
            Intrinsics.checkNotNullParameter(null, "request");
            throw null;
        } else if (error == null) {
            Intrinsics.checkNotNullParameter(null, "error");
            throw null;
        } else {
            this.loadSucceeded = false;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (description == null) {
            Intrinsics.checkNotNullParameter(null, "description");
            throw null;
        } else if (failingUrl == null) {
            Intrinsics.checkNotNullParameter(null, "failingUrl");
            throw null;
        } else {
            // Older error callback; after the same null checks it also only records failure.
            this.loadSucceeded = false;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Resetting here means an error that arrives before onPageStarted is overwritten, so only
        // errors after the start count against the load.
        this.loadSucceeded = true;
        this.pageFinished = false;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (url == null) {
            Intrinsics.checkNotNullParameter(null, "url");
            throw null;
        } else {

            super.onPageFinished(view, url);
            // pageFinished becomes true before the listener is called, so a navigation triggered
            // from onLoadFinished is offered to the listener.
            this.pageFinished = true;
            WebViewListener listener = this.listener;
            if (listener != null) {
                // Success is false if any error callback ran since the last onPageStarted.
                listener.onLoadFinished(this.loadSucceeded, url);
            }

        }
    }

    // Links are only handed to the listener once the first page has finished loading
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (request == null) {
            Intrinsics.checkNotNullParameter(null, "request");
            throw null;
        } else {
            boolean handled = false;
            // Before the page finishes, the method returns false and the WebView follows the link
            // itself. After it finishes, a listener result of true stops the WebView from loading
            // the URL.
            if (this.pageFinished) {
                WebViewListener listener = this.listener;
                if (listener != null) {
                    Uri url = request.getUrl();
                    Intrinsics.checkExpressionValueIsNotNull(url, "request.url");
                    if (listener.onUrlClicked(url)) {
                        handled = true;
                    }
                }
            }

            return handled;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (url == null) {
            Intrinsics.checkNotNullParameter(null, "url");
            throw null;
        } else {
            boolean handled = false;
            if (this.pageFinished) {
                WebViewListener listener = this.listener;
                if (listener != null) {
                    // The string variant parses the URL with Uri.parse so the listener receives
                    // the same Uri type as in the request-based variant.
                    Uri uri = Uri.parse(url);
                    Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(url)");
                    if (listener.onUrlClicked(uri)) {
                        handled = true;
                    }
                }
            }

            return handled;
        }
    }

    /**
     * Starts true, so a page that finishes without any error callback is reported as a success.
     */
    public boolean loadSucceeded = true;

    /**
     * onUrlClicked returns true when it has handled the URL, which stops the WebView from loading
     * it.
     */
    public interface WebViewListener {

        void onLoadFinished(boolean success, String url);

        boolean onUrlClicked(Uri uri);
    }
}
