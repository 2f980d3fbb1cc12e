/*
 * Base for screens that show a web page: each subclass supplies a title string resource and a URL,
 * and createContentFragment hands both to the browser fragment factory.
 */
package com.ralvenix.puremind.android.screens.browser;

import app.browser.BrowserFragment;

import com.ralvenix.puremind.android.screens.FragmentHolderActivity;

public abstract class BrowserActivity extends FragmentHolderActivity {

    @Override
    public BrowserFragment createContentFragment() {
        int titleRes = getTitleRes();
        String url = getUrl();
        return BrowserFragment.FACTORY.newInstance(titleRes, url);
    }

    public abstract int getTitleRes();

    public abstract String getUrl();
}
