/*
 * Builds the BrowserPresenter when BrowserFragment's lazy presenter is first read. It takes the
 * start URL from the fragment's arguments and creates new connectivity and resource providers.
 */
package app.browser;

import android.os.Bundle;

import app.core.context.DrawableResolver;
import app.network.ConnectivityStatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterProvider extends Lambda implements Function0 {
    public final BrowserFragment fragment;

    public PresenterProvider(BrowserFragment browserFragment) {
        super(0);
        this.fragment = browserFragment;
    }

    @Override
    public Object invoke() {
        String str;
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            str = arguments.getString(BrowserFragment.getStartUrlKey());
        } else {
            // Without arguments the presenter gets a null url and never loads a page.
            str = null;
        }
        return new BrowserPresenter(str, new ConnectivityStatus(), new DrawableResolver());
    }
}
