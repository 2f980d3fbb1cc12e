/*
 * Decides what the help-center fragment loads and how back navigation ends, reaching the fragment
 * only through getView, which can return null. The constructor derives the URL builder from the
 * repository's config and wraps the repository for support-request streams. initialize loads the
 * start URL on a fresh start and logs an analytics event, while handleBackNavigation combines
 * connectivity with WebView history. HelpCenterWebListener and ScriptLoadConsumer read helpApi and
 * repositoryWrapper directly.
 */
package app.support.config;

import android.app.Activity;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.account.ContentState;
import app.account.SupportRequests;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.network.ConnectivityStatus;
import app.network.HelpCenterUrls;
import app.ui.common.Flag;
import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HelpCenterPresenter extends HelpCenterPresenterBase {

    /**
     * Inputs to the start URL taken from the fragment's arguments: which support action to open
     * and whether the toolbar is shown.
     */
    public final ContentState supportAction;
    public final boolean showActionBar;
    public final Function0<String> tagProvider;
    public final HelpCenterUrls helpApi;
    public final SupportRequests repositoryWrapper;
    /**
     * Checked on back navigation so going back through history is only tried while connected.
     */
    public final Flag connectivity;

    public HelpCenterPresenter(Repository repository, ContentState supportAction, boolean showActionBar) {
        super();
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
            throw null;
        }
        this.supportAction = supportAction;
        this.showActionBar = showActionBar;
        this.tagProvider = new HelpCenterPresenterTagProvider(this);
        this.helpApi = repository.config().helpApi();
        this.repositoryWrapper = new SupportRequests(repository);
        this.connectivity = new ConnectivityStatus();
    }

    /**
     * Null URLs are ignored; otherwise the fragment shows progress, records the URL as current and
     * loads it.
     */
    public final void loadUrl(String url) {
        if (url != null) {
            HelpCenterScreen screen = this.getView();
            if (screen != null) {
                ((HelpCenterFragment) screen).showProgress();
            }

            if (screen != null) {
                HelpCenterFragment fragment = (HelpCenterFragment) screen;
                fragment.currentUrl = url;
                ((WebView) fragment.findView(ViewIds.browser)).loadUrl(url);
            }
        }

    }

    /**
     * Goes back in the WebView only when connected and history exists, otherwise finishes the
     * activity. Example: offline with three pages of history, the first branch is skipped and the
     * activity finishes.
     */
    @Override
    public void handleBackNavigation(boolean canGoBack) {
        HelpCenterScreen screen = this.getView();
        if (screen != null) {
            if (((ConnectivityStatus) this.connectivity).isConnected() && canGoBack) {
                HelpCenterFragment fragment = (HelpCenterFragment) screen;
                fragment.showProgress();
                fragment.hideKeyboard();
                ((WebView) fragment.findView(ViewIds.browser)).goBack();
            } else {
                HelpCenterFragment fragment = (HelpCenterFragment) screen;
                fragment.hideKeyboard();
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void initialize(boolean firstLoad) {
        // Only a fresh start loads the start URL and logs an event; after recreation the WebView
        // restores its own state.
        if (firstLoad) {
            this.loadUrl(this.helpApi.buildHelpCenterUrl(this.supportAction, this.showActionBar));
            // The Completed action gets its own event and the contact-us toolbar title; every
            // other action logs the help-center event.
            if (Intrinsics.areEqual(this.supportAction, ContentState.Completed.INSTANCE)) {
                EventLogger logger = LoggerHolder.simplified;
                // LoggerHolder.simplified must be assigned before this screen starts, or this
                // throws.
                if (logger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("simplified");
                    throw null;
                }
                logger.logEvent("SH_SUPPORT", new kotlin.Pair[0]);
                HelpCenterScreen screen = this.getView();
                if (screen != null) {
                    ((Toolbar) ((HelpCenterFragment) screen).findView(ViewIds.toolbar)).setTitle(R.string.settings_contact_us);
                }
            } else {
                EventLogger logger = LoggerHolder.simplified;
                if (logger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("simplified");
                    throw null;
                }
                logger.logEvent("SH_HELP_CENTER_SCREEN", new kotlin.Pair[0]);
            }
        }

    }

    /**
     * Rebuilds the same start URL that initialize loads.
     */
    public final String getHelpUrl() {
        return this.helpApi.buildHelpCenterUrl(this.supportAction, this.showActionBar);
    }
}
