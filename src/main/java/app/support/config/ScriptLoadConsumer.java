/*
 * Receives the SupportConfig emitted after a successful help-center page load and, while a screen
 * is attached, runs a device-info script built from it inside the WebView through a javascript:
 * URL. Emissions that arrive with no attached view are dropped.
 */
package app.support.config;

import android.webkit.WebView;

import app.network.HelpCenterUrls;
import app.view.ids.ViewIds;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ScriptLoadConsumer<T> implements Consumer {

    public final HelpCenterPresenter presenter;

    public ScriptLoadConsumer(HelpCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        SupportConfig config = (SupportConfig) value;
        HelpCenterScreen screen = this.presenter.getView();
        if (screen != null) {
            HelpCenterUrls helpApi = this.presenter.helpApi;
            String script = helpApi.buildDeviceInfoMessage(config);
            HelpCenterFragment fragment = (HelpCenterFragment) screen;
            // A null script fails here through checkNotNullParameter instead of loading the string
            // "javascript: null".
            if (script == null) {
                Intrinsics.checkNotNullParameter(script, "script");
                throw null;
            }
            ((WebView) fragment.findView(ViewIds.browser)).loadUrl("javascript: " + script);
        }
    }
}
