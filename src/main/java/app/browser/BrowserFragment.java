/*
 * Shows a web page in a WebView under a toolbar, with a progress bar and an error panel, and sets
 * listeners for the toolbar navigation and the reload button. A lazily built presenter is attached
 * in onAttach and released in onDetach. On first creation the presenter loads the start URL, and
 * BrowserLoadListener reports each finished load back to switch between the page, progress and
 * error views. The last URL is kept in currentUrl and saved with the WebView state, so recreation
 * restores the page instead of loading it again.
 */
package app.browser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

import app.core.context.DrawableResolver;
import app.ui.BaseFragment;
import app.ui.common.ObservingWebViewClient;
import app.view.ids.ViewIds;
import unnamed.ResendClickListener;

import kotlin.LazyKt;

import com.ralvenix.puremind.android.R;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class BrowserFragment extends BaseFragment implements BrowserView {
    /**
     * Bundle keys are prefixed with the canonical class name so they do not clash with other
     * entries in the same arguments or state bundle.
     */
    public static final String STATE_CURRENT_URL;
    public static final String ARG_START_URL;
    public static final String ARG_TITLE;
    /**
     * Last URL requested or loaded. The presenter sets it when a load starts and
     * BrowserLoadListener sets it when a load finishes; it is saved across recreation.
     */
    public String currentUrl;
    /**
     * Maps a view id to the view found for it. It is created on the first lookup and emptied in
     * onDestroyView, so views from a destroyed hierarchy are never handed out.
     */
    public HashMap viewCache;
    /**
     * PresenterProvider builds the presenter on the first getPresenter call and reads the start
     * URL argument at that moment. The arguments must therefore be set before the fragment
     * attaches, or the presenter gets a null url.
     */
    public final Lazy presenterLazy = LazyKt.lazy(new PresenterProvider(this));
    public static final KProperty[] presenterProperties;
    public static final Factory FACTORY;

    static {
        // Metadata of the lazily delegated presenter property
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl presenterReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BrowserFragment.class), "presenter",
                "getPresenter()Lcom/ralvenix/puremind/android/screens/browser/BrowserPresenter;");
        Reflection.property1(presenterReference);
        properties[0] = presenterReference;
        presenterProperties = properties;
        FACTORY = new Factory(null);
        ARG_START_URL = BrowserFragment.class.getCanonicalName() + ".EXTRA_START_URL";
        ARG_TITLE = BrowserFragment.class.getCanonicalName() + ".EXTRA_TITLE";
        STATE_CURRENT_URL = BrowserFragment.class.getCanonicalName() + ".STATE_CURR_URL";
    }

    /**
     * These static accessors let BrowserLoadListener read and update this fragment's URL and
     * presenter.
     */
    public static final String currentUrlOf(BrowserFragment fragment) {
        return fragment.currentUrl;
    }

    public static final void setCurrentUrl(BrowserFragment fragment, String currentUrl) {
        fragment.currentUrl = currentUrl;
    }

    public static final BrowserPresenterBase presenterOf(BrowserFragment fragment) {
        return fragment.getPresenter();
    }

    public static final String getStartUrlKey() {
        return ARG_START_URL;
    }

    public final BrowserPresenterBase getPresenter() {
        KProperty kProperty = presenterProperties[0];
        return (BrowserPresenterBase) this.presenterLazy.getValue();
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * i is the string resource id for the toolbar title and str is the start URL. Both go into
         * the arguments bundle, which the framework keeps when the fragment is recreated.
         */
        public final BrowserFragment newInstance(int i, String str) {
            BrowserFragment browserFragment = new BrowserFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(BrowserFragment.ARG_TITLE, i);
            bundle.putString(BrowserFragment.ARG_START_URL, str);
            browserFragment.setArguments(bundle);
            return browserFragment;
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs only on first creation. After recreation, the WebView state saved in
        // onSaveInstanceState is restored instead, so the page is not reloaded from the start.
        if (bundle == null) {
            BrowserPresenter presenter = (BrowserPresenter) getPresenter();
            presenter.loadStartUrl(presenter.url);
        }
    }

    @Override
    public void onAttach(Context context) {
        if (context != null) {
            super.onAttach(context);
            // Makes this fragment the presenter's view. onDetach clears it, and after that
            // presenter updates find no view and do nothing.
            getPresenter().attach(this);
            return;
        }
        // Unreachable: checkNotNullParameter throws for the null argument.
        Intrinsics.checkNotNullParameter(context, "context");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(R.layout.fragment_browser, viewGroup, false);
        }
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so the next view hierarchy is looked up afresh.
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BrowserPresenterBase presenter = getPresenter();
        presenter.viewRef = null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (bundle != null) {
            super.onSaveInstanceState(bundle);
            // The WebView writes its state into the same bundle that later reaches
            // onViewStateRestored. The view may already be gone, hence the null check.
            WebView webView = (WebView) _$_findCachedViewById(ViewIds.browser);
            if (webView != null) {
                webView.saveState(bundle);
            }
            bundle.putString(STATE_CURRENT_URL, this.currentUrl);
            return;
        }
        Intrinsics.checkNotNullParameter(bundle, "outState");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            if (bundle != null) {
                // Takes back the URL stored by onSaveInstanceState.
                this.currentUrl = bundle.getString(STATE_CURRENT_URL);
            }
            Bundle arguments = getArguments();
            if (arguments != null) {
                Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIds.toolbar);
                Intrinsics.checkNotNullExpressionValue((Object) toolbar, "toolbar");
                // The title comes from the resource id stored by Factory.newInstance; getInt
                // yields 0 when the key is absent.
                toolbar.setTitle(new DrawableResolver().getString(arguments.getInt(ARG_TITLE)));
            }
            ((Toolbar) _$_findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(new ResendClickListener(0, this));
            WebView webView = (WebView) _$_findCachedViewById(ViewIds.browser);
            Intrinsics.checkNotNullExpressionValue((Object) webView, "browser");
            WebSettings settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue((Object) settings, "browser.settings");
            // 2 is WebSettings.LOAD_NO_CACHE, so pages are loaded from the network rather than
            // from the cache.
            settings.setCacheMode(2);
            WebView webView2 = (WebView) _$_findCachedViewById(ViewIds.browser);
            Intrinsics.checkNotNullExpressionValue((Object) webView2, "browser");
            ObservingWebViewClient observingWebViewClient = new ObservingWebViewClient();
            // Load results go to BrowserLoadListener, which records the URL and switches between
            // the page and the error views.
            observingWebViewClient.listener = new BrowserLoadListener(this);
            webView2.setWebViewClient(observingWebViewClient);
            ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) _$_findCachedViewById(ViewIds.progress);
            Intrinsics.checkNotNullExpressionValue((Object) contentLoadingProgressBar, "progress");
            // The progress bar and the error panel both start hidden (8 is View.GONE).
            // loadStartUrl shows the progress bar when a load begins.
            contentLoadingProgressBar.setVisibility(8);
            Group group = (Group) _$_findCachedViewById(ViewIds.errorLayout);
            Intrinsics.checkNotNullExpressionValue((Object) group, "errorLayout");
            group.setVisibility(8);
            ((Button) _$_findCachedViewById(ViewIds.reload)).setOnClickListener(new ResendClickListener(1, this));
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        throw null;
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        WebView webView = (WebView) _$_findCachedViewById(ViewIds.browser);
        webView.restoreState(bundle);
    }

    /**
     * Returns null without caching anything when there is no view. A lookup that finds nothing
     * stores null, and the next call treats that as a miss and searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
