/*
 * Passes the WebView's file-chooser requests to the owning HelpCenterFragment, which checks
 * permission, opens a document picker and later answers the callback.
 */
package app.support.config;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class HelpCenterChromeClient extends WebChromeClient {
    public final HelpCenterFragment owner;

    public HelpCenterChromeClient(HelpCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        // checkNotNullParameter throws when given null, so a missing argument fails here with the
        // parameter named and the throw after it is never reached.
        if (filePathCallback == null) {
            Intrinsics.checkNotNullParameter(filePathCallback, "filePathCallback");
            throw null;
        } else if (fileChooserParams == null) {
            Intrinsics.checkNotNullParameter(fileChooserParams, "fileChooserParams");
            throw null;
        } else {
            return HelpCenterFragment.access$openFileChooser(this.owner, filePathCallback);
        }
    }

}
