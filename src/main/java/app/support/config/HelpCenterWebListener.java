/*
 * Reacts to page loads and link clicks from the help-center WebView on behalf of
 * HelpCenterFragment. After a load it switches between the browser and the error layout, logs a
 * submitted contact request, and subscribes to support-request data that ScriptLoadConsumer turns
 * into JavaScript run in the page. Link clicks are sorted by the presenter's URL rules into mailto
 * links opened through a chooser, app-scheme links that go back or close the screen, and ordinary
 * links for which progress is shown.
 */
package app.support.config;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import app.account.ContentState;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.ui.common.ObservingWebViewClient;
import app.view.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class HelpCenterWebListener implements ObservingWebViewClient.WebViewListener {

    public final HelpCenterFragment owner;

    public HelpCenterWebListener(HelpCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFinished(boolean success, String url) {
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        }
        // Recorded before either branch, so even a failed page becomes the URL saved on
        // recreation.
        HelpCenterFragment.access$setCurrentUrl$p(this.owner, url);
        HelpCenterPresenter presenter = (HelpCenterPresenter) HelpCenterFragment.access$getPresenter$p(this.owner);
        // A failed load hides progress and the browser, leaving only the error layout visible.
        if (!success) {
            HelpCenterScreen screen = presenter.getView();
            if (screen != null) {
                HelpCenterFragment fragment = (HelpCenterFragment) screen;
                Group progress = (Group) fragment.findView(ViewIds.progress);
                progress.setVisibility(8);
                WebView browser = (WebView) fragment.findView(ViewIds.browser);
                browser.setVisibility(8);
                Group errorLayout = (Group) fragment.findView(ViewIds.errorLayout);
                errorLayout.setVisibility(0);
                fragment.hideKeyboard();
            }
        } else {
            HelpCenterScreen screen = presenter.getView();
            if (screen != null) {
                HelpCenterFragment fragment = (HelpCenterFragment) screen;
                Group progress = (Group) fragment.findView(ViewIds.progress);
                progress.setVisibility(8);
                WebView browser = (WebView) fragment.findView(ViewIds.browser);
                browser.setVisibility(0);
                Group errorLayout = (Group) fragment.findView(ViewIds.errorLayout);
                errorLayout.setVisibility(8);
                fragment.hideKeyboard();
            }

            // Reaching the contact success URL counts as a submitted request.
            if (presenter.helpApi.isContactSuccessUrl(url)) {
                EventLogger logger = LoggerHolder.simplified;
                if (logger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("simplified");
                    throw null;
                }
                logger.logEvent("HC_SUBMITTED_REQUEST", new kotlin.Pair[0]);
            }

            // Each successful load starts a new subscription; the emitted config goes to
            // ScriptLoadConsumer and failures to ErrorLogger.
            presenter.repositoryWrapper.observeSupportRequest(ContentState.Completed.INSTANCE)
                    .subscribe(new ScriptLoadConsumer(presenter), ErrorLogger.instance);
        }
    }

    /**
     * Returns true when this method acted on the URI itself, and false for ordinary links after
     * showing progress.
     */
    @Override
    public boolean onUrlClicked(Uri uri) {
        if (uri == null) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            throw null;
        }
        HelpCenterPresenterBase presenterBase = HelpCenterFragment.access$getPresenter$p(this.owner);
        HelpCenterFragment.access$getCurrentUrl$p(this.owner);
        // History is read now so an app-scheme back link can fall back to finishing the activity
        // when there is none.
        boolean canGoBack = ((WebView) this.owner.findView(ViewIds.browser)).canGoBack();
        HelpCenterPresenter presenter = (HelpCenterPresenter) presenterBase;
        boolean appUri = presenter.helpApi.isAppSchemeUri(uri);
        boolean handled = false;
        if (!appUri) {
            // Mailto links open through a chooser; with no attached activity they fall through and
            // are treated like ordinary links.
            if (presenter.helpApi.isMailtoUri(uri)) {
                HelpCenterScreen screen = presenter.getView();
                if (screen != null) {
                    Fragment fragment = (HelpCenterFragment) screen;
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    Context activity = fragment.getActivity();
                    boolean started = false;
                    if (activity != null) {
                        Intent chooser = Intent.createChooser(intent, null);
                        if (chooser != null) {
                            activity.startActivity(chooser);
                            started = true;
                        }
                    }
                    if (started) {
                        return true;
                    }
                }
            }

            // Ordinary links show progress and return false, as handled stays false on this path.
            HelpCenterScreen screen = presenter.getView();
            if (screen != null) {
                ((HelpCenterFragment) screen).showProgress();
            }
            return handled;
        }

        // App-scheme URIs are always handled here: the FAQ-back one runs back navigation, any
        // other closes the screen.
        if (presenter.helpApi.isFaqBackUri(uri)) {
            presenter.handleBackNavigation(canGoBack);
        } else {
            HelpCenterScreen screen = presenter.getView();
            if (screen != null) {
                ((HelpCenterFragment) screen).closeScreen();
            }
        }

        return true;
    }
}
