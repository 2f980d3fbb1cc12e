/*
 * Shows a paywall web page in a WebView and turns the page's link clicks into actions: links with
 * the "verv" scheme start a purchase, close the screen or go back, and other links go to the host
 * activity or to an outside viewer. onViewCreated sets up the WebView, creates a
 * PaywallPresenterImpl and registers it, together with a price observer, with shared holders, and
 * onDestroy removes those registrations. Scripts sent to the page wait in pendingScripts until the
 * page reports a successful load, which sets dataReady, and then onDataReady runs them.
 * currentScripts holds the last script run for each key so that the same script is not run twice.
 * startLoading can be called before the view exists, because pendingLoad replays it, and
 * closeViewOnResume is kept across saved state.
 */
package com.ralvenix.puremind.android.screens.ads.paywall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.view.ids.ViewIds;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.billing.flow.PriceStore;
import app.billing.flow.SkuPrice;
import app.billing.flow.SubscriptionLoader;
import app.core.context.AdEventBus;
import app.core.context.AdsConfigHolder;
import app.ui.BaseFragment;
import app.audio.playback.api.MediaSource;
import app.audio.playback.api.PlaybackMarker;
import app.audio.playback.api.PlaybackTag;
import app.ui.common.ObservingWebViewClient;
import app.screens.ads.paywall.PaywallView;

import app.extensions.Extensions;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.billing.BillingActivity;
import com.ralvenix.puremind.android.screens.billing.InAppPurchaseConfig;
import com.ralvenix.puremind.android.dal.ads.EventsAttribution;
import com.ralvenix.puremind.android.dal.ads.PaywallAction;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Paywall UI shown in a WebView.
 */
public final class PaywallFragment extends BaseFragment implements PaywallView {
    /**
     * Single shared factory, so callers create the fragment through companion.newInstance().
     */
    public static final Companion companion = new Companion(null);
    
    /**
     * A factory for PaywallFragment instances.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns a new fragment with no arguments, so all setup happens in the lifecycle methods.
         */
        public final PaywallFragment newInstance() {
            return new PaywallFragment();
        }
        /**
         * The marker argument is ignored, and this just calls the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    
    /**
     * The attached activity when it implements MediaSource, and otherwise null. When it is null,
     * close, back, link and script handling fall back to finishing the activity or acting on the
     * WebView directly.
     */
    public MediaSource host;
    /**
     * Set in onViewCreated. setBackgroundColor2 and the pending-script flush in onDataReady only
     * touch views once it is true.
     */
    public boolean viewCreated;
    /**
     * Set when startLoading runs before the presenter exists, so that onViewCreated can repeat the
     * call after it creates the presenter.
     */
    public boolean pendingLoad;
    /**
     * Kept so that a color set before the view exists can be applied in onViewCreated.
     */
    public Integer backgroundColor;
    /**
     * Always holds a PaywallPresenterImpl when not null; every use casts it to that class.
     */
    public PlaybackMarker presenter;
    /**
     * Cache from view id to view, created lazily by findCachedView and emptied when the view
     * hierarchy is destroyed.
     */
    public HashMap viewsById;
    /**
     * Saved in onSaveInstanceState and restored in onViewCreated. When it is true, the next
     * onResume closes the screen once.
     */
    public boolean closeViewOnResume;
    /**
     * Becomes true only when the page reports a successful load. Until then runScript queues
     * scripts and price changes are not forwarded to the page.
     */
    public boolean dataReady;

    /**
     * Supplies the fragment's toString value as a tag.
     */
    public final Function0<String> tag = new Function0<String>() {
        @Override
        public final String invoke() {
            return PaywallFragment.this.toString();
        }
    };


    /**
     * Last script run for each update key, so that a repeated identical script for that key is
     * skipped.
     */
    public final SparseArray<String> currentScripts;

    /**
     * Scripts waiting for the page to be ready, at most one per key; a later call with the same
     * key replaces the earlier script.
     */
    public final SparseArray<String> pendingScripts;

    /**
     * Registered with PriceStore in onViewCreated and removed in onDestroy. It forwards price
     * changes only after the page is ready.
     */
    public final Observer<Map<String, SkuPrice>> dataObserver;

    /**
     * Finds a view by id and caches it.
     *
     * @param id id of view
     */
    public View findCachedView(int id) {
        if (this.viewsById == null) {
            this.viewsById = new HashMap();
        }

        // A lookup that found no view stores null, so that id is looked up again on the next call
        // and is not served from the cache.
        View view = (View) this.viewsById.get(id);
        if (view == null) {
            View rootView = this.getView();
            // getView is null before onCreateView and after onDestroyView, so nothing is cached
            // then.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            // The int id is boxed into an Integer key.
            this.viewsById.put(id, view);
        }

        return view;
    }

    /**
     * Clears the view cache.
     */
    @Override
    public void clearViewCache() {
        // Same clearing as in onDestroyView, so that views from an old hierarchy are not returned.
        HashMap cache = this.viewsById;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onAttach(Context context) {
        // Fails at once for a null context, as a non-null Kotlin parameter would.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
        }
        super.onAttach(context);
        FragmentActivity activity = this.getActivity();
        // A host that does not implement MediaSource is treated as having no host.
        this.host = activity instanceof MediaSource ? (MediaSource) activity : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_paywall, container, false);
    }


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
        }
        super.onViewCreated(view, savedInstanceState);
        // Set before any setup so that setBackgroundColor2, called further down, can already apply
        // the color to the views.
        this.viewCreated = true;
        WebView browser = (WebView) this.findCachedView(ViewIds.browser);

        /**cache mode - no cache*/
        WebSettings webSettings = browser.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(webSettings, "browser.settings");
        // The page is loaded without the WebView cache, so each load fetches it again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        /** Listener of actions */
        browser = (WebView)this.findCachedView(ViewIds.browser);
        Intrinsics.checkExpressionValueIsNotNull(browser, "browser");
        ObservingWebViewClient client = new ObservingWebViewClient();
        // Every click is consumed, because onUrlClicked returns true on every path. The WebView
        // therefore never opens a clicked URL by itself.
        ObservingWebViewClient.WebViewListener listener = new ObservingWebViewClient.WebViewListener() {
            @Override
            public boolean onUrlClicked(Uri uri) {
                // Both stay null unless the presenter's paywallAction has events attribution.
                String purchaseSource = null;
                String creativeId = null;
                if (uri == null) {
                    throw null;
                } else {
                    // With no presenter the click does nothing but is still consumed.
                    PlaybackMarker paywallPresenter = PaywallFragment.getPresenter(PaywallFragment.this);/* loaded presenter */

                    if (paywallPresenter != null) {
                        PaywallPresenterImpl impl = (PaywallPresenterImpl)paywallPresenter;
                        Function0<String> presenterTag = impl.tag;

                        /* commands from the page come with the "verv" scheme, other links are opened outside */
                        if (Intrinsics.areEqual(uri.getScheme(), "verv")) {
                            // A "verv" link with no host goes straight to closeView.
                            String uriHost = uri.getHost();
                            if (uriHost != null) {
                                // Switches on the host string's hashCode and then checks the exact
                                // string with equals. A host that matches no case, or whose hash
                                // matches but whose text differs, falls through to closeView.
                                switch (uriHost.hashCode()) {
                                    case -2114454478:
                                        if (uriHost.equals("make_purchase")) {
                                            String trackingId = uri.getQueryParameter("purchaseid");
                                            if (trackingId == null) {
                                                trackingId = "";
                                            }

                                            PaywallAction action = impl.paywallAction;
                                            if (action != null) {
                                                EventsAttribution attribution = action.getEventsAttribution();
                                                if (attribution != null) {
                                                    creativeId = attribution.getCreativeId();
                                                }
                                            }

                                            PaywallAction sourceAction = impl.paywallAction;
                                            if (sourceAction != null) {
                                                EventsAttribution sourceAttribution = sourceAction.getEventsAttribution();
                                                if (sourceAttribution != null) {
                                                    purchaseSource = sourceAttribution.getSource();
                                                }
                                            }

                                            // Throws if the monetization logger has not been set.
                                            EventLogger logger = LoggerHolder.monetization;
                                            if (logger == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("monetization");
                                            }

                                            // The "CLC" event is logged only when both creativeId
                                            // and source are present. The purchase still goes
                                            // ahead when either one is missing.
                                            if (creativeId != null && purchaseSource != null) {
                                                // The pairs are copied into a new array and passed
                                                // as the logger's variable arguments.
                                                Pair[] params = new Pair[]{new Pair<>("tracking_id", trackingId), new Pair<>("id", creativeId), new Pair<>("source", purchaseSource)};
                                                logger.logEvent("CLC", Arrays.copyOf(params, params.length));
                                            }

                                            // With the skip type "skipOnPurchaseStart", the
                                            // paywall closes first and billing is posted
                                            // afterwards. buySubscription only queues the launch
                                            // on the UI thread.
                                            PaywallAction skipAction = impl.paywallAction;
                                            String skipType = skipAction != null ? skipAction.getSkipType() : null;
                                            if (Intrinsics.areEqual(skipType, "skipOnPurchaseStart")) {
                                                ((PaywallFragment)impl.view).closeView();
                                            }
                                            ((PaywallFragment)impl.view).buySubscription(trackingId, creativeId, purchaseSource);

                                            return true;
                                        }
                                        // A hash match whose text differs ends here and closes the
                                        // view.
                                        break;
                                    case 1092825034:
                                        if (uriHost.equals("close_ad")) {
                                            String back = uri.getQueryParameter("back");
                                            if (Intrinsics.areEqual(back, "true")) {
                                                PaywallFragment fragment = (PaywallFragment)impl.view;
                                                MediaSource fragmentHost = fragment.host;
                                                if (fragmentHost != null) {
                                                    if (fragmentHost.handleBack()) {
                                                        /*
                                                        * назад
                                                        * */
                                                        return true;
                                                    }
                                                }

                                                // Reached when there is no host or the host does not
                                                // handle back.
                                                FragmentActivity activity = fragment.getActivity();
                                                if (activity != null) {
                                                    activity.finish();
                                                }

                                                return true;
                                            }

                                            ((PaywallFragment)impl.view).closeView();

                                            return true;
                                        }
                                }
                            }

                            ((PaywallFragment)impl.view).closeView();
                        } else {
                            // For a non-"verv" link such as an https address, the host may handle
                            // the URI. Otherwise an ACTION_VIEW intent is started through
                            // startActivitySafely, and only when the fragment still has an
                            // activity.
                            PaywallFragment fragment = (PaywallFragment) impl.view;
                            MediaSource fragmentHost = fragment.host;
                            if (!(fragmentHost != null ? fragmentHost.handleUri(uri) : false)) {
                                Intent intent = new Intent("android.intent.action.VIEW", uri);

                                FragmentActivity activity = fragment.getActivity();
                                if (activity != null)
                                    Extensions.startActivitySafely(activity, intent);
                            }

                        }
                    }

                    return true;
                }
            }

            @Override
            public void onLoadFinished(boolean isLoaded, String url) {
                if (url == null) {
                    throw null;
                } else {
                    if (isLoaded) {
                        PaywallFragment.onDataReady(PaywallFragment.this);
                    } else {
                        PlaybackMarker paywallPresenter = PaywallFragment.getPresenter(PaywallFragment.this);
                        if (paywallPresenter != null) {
                            /*загружает локальную страницу из устр-ва*/
                            PaywallPresenterImpl impl = (PaywallPresenterImpl)paywallPresenter;
                            Function0<String> presenterTag = impl.tag;
                            if (!Intrinsics.areEqual(impl.currentUrl, "EMBEDDED") && !impl.checkRepositoryClosed()) {
                                impl.loadEmbeddedPage();
                            }
                        }
                    }

                }
            }
        };
        // The listener is set on the client before the client is given to the WebView, so no
        // callback arrives without a listener.
        client.listener = listener;
        browser.setWebViewClient(client);

        /*Настроим JS*/
        browser = (WebView)this.findCachedView(ViewIds.browser);
        Intrinsics.checkExpressionValueIsNotNull(browser, "browser");
        webSettings = browser.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(webSettings, "browser.settings");
        // JavaScript is needed because runScript and onDataReady send scripts as "javascript:"
        // URLs.
        webSettings.setJavaScriptEnabled(true);
        browser = (WebView)this.findCachedView(ViewIds.browser);
        Intrinsics.checkExpressionValueIsNotNull(browser, "browser");
        webSettings = browser.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(webSettings, "browser.settings");
        // Sets the user agent string to the fixed value "Android".
        webSettings.setUserAgentString("Android");
        browser = (WebView)this.findCachedView(ViewIds.browser);
        Intrinsics.checkExpressionValueIsNotNull(browser, "browser");
        webSettings = browser.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(webSettings, "browser.settings");
        webSettings.setDefaultTextEncodingName("utf-8");
        browser = (WebView)this.findCachedView(ViewIds.browser);
        Intrinsics.checkExpressionValueIsNotNull(browser, "browser");
        webSettings = browser.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(webSettings, "browser.settings");
        webSettings.setLoadWithOverviewMode(true);
        ((WebView)this.findCachedView(ViewIds.browser)).setBackgroundColor(0);

        // Applies a color that was set through setBackgroundColor2 before the view existed.
        Integer color = this.backgroundColor;
        if (color != null) {/*bg*/
            this.setBackgroundColor2(color);
        }

        /*Инициализация контроллера*/
        this.presenter = (PlaybackMarker)(new PaywallPresenterImpl(this));
        // The presenter is created only after the WebView is set up and the view is marked
        // created. Its ads-config and purchase observers are registered here and removed in
        // onDestroy.
        PlaybackMarker createdPresenter = this.presenter;
        if (createdPresenter != null) {
            PaywallPresenterImpl impl = (PaywallPresenterImpl)createdPresenter;
            AdsConfigHolder adsConfigHolder = AdsConfigHolder.INSTANCE;
            AdsConfigHolder.observe(impl.adsConfigObserver);
            AdEventBus adEventBus = AdEventBus.INSTANCE;
            AdEventBus.addObserver(impl.purchaseObserver);
        }

        PriceStore priceStore = PriceStore.INSTANCE;
        // Price changes reach dataObserver from this point on.
        PriceStore.observe(this.dataObserver);

        // Repeats a startLoading call that came before the presenter existed.
        if (this.pendingLoad) {
            this.startLoading();
        }

        /* restore saved state */
        this.closeViewOnResume = savedInstanceState != null ? savedInstanceState.getBoolean("closeViewOnResume", this.closeViewOnResume) : this.closeViewOnResume;
    }


    /**
     * With no presenter, the request is only recorded in pendingLoad. When the page is already
     * ready, the current prices are sent to it again. Otherwise the presenter is made to use the
     * embedded page, is given the current ads config, and a SubscriptionLoader is started.
     * trackSubscriptions runs in both of these cases.
     */
    public final void startLoading() {
        PlaybackMarker currentPresenter = this.presenter;
        int mask = 4 & 1;
        if (currentPresenter == null) {
            this.pendingLoad = true;
        } else {
            boolean ready = this.dataReady;
            PriceStore priceStore = PriceStore.INSTANCE;
            Map<String, SkuPrice> prices = PriceStore.getPrices();
            PaywallPresenterImpl impl = (PaywallPresenterImpl)currentPresenter;
            Function0<String> presenterTag = impl.tag;
            if (ready) {
                impl.sendEnvironment(prices);
            } else {
                // Set before loadEmbeddedPage so that the embedded page is loaded even when a
                // remote page could be used.
                impl.forceEmbedded = true;
                impl.loadEmbeddedPage();
                impl.onAdsConfigChanged(impl.adsConfigLoader.getAdsConfig());
                (new SubscriptionLoader()).execute();
            }
            impl.trackSubscriptions();
        }

    }

    /**
     * Always stores the color. The views are only changed once the view exists; before that,
     * onViewCreated applies the stored value.
     */
    public final void setBackgroundColor2(@ColorInt int color) {
        this.backgroundColor = color; /* store*/
        if (this.viewCreated) {
            ((FrameLayout)this.findCachedView(ViewIds.rootLayout)).setBackgroundColor(color);
            WebView browser = (WebView)this.findCachedView(ViewIds.browser);
            // Redraws the WebView so that its transparent background shows the new color at once.
            browser.invalidate(); /*refresh canvas*/
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before closing so that the close happens only once.
        if (this.closeViewOnResume) {
            this.closeViewOnResume = false;
            this.closeView();
        }

    }

    /**
     * The host may handle the close itself. With no host, or when it returns false, the activity
     * is finished.
     */
    public void closeView() {
        MediaSource currentHost = this.host;
        if (!(currentHost != null ? currentHost.handleClose() : false)) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            Intrinsics.checkNotNullParameter(outState, "outState");
        }
        super.onSaveInstanceState(outState);
        // Restored in onViewCreated, so a close requested before the state was saved still happens
        // after the screen is recreated.
        outState.putBoolean("closeViewOnResume", this.closeViewOnResume);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message still queued on this handler.
        this.handler.removeCallbacksAndMessages(null); /*remove all callbacks and messages*/
        PriceStore priceStore = PriceStore.INSTANCE;
        // Unregistered so that price updates stop reaching this fragment.
        PriceStore.stopObserving(this.dataObserver); /*unregister*/
        PlaybackMarker currentPresenter = this.presenter;
        if (currentPresenter != null) {
            PaywallPresenterImpl impl = (PaywallPresenterImpl)currentPresenter;
            // Closes the presenter's repository and then removes the two observers that were added
            // in onViewCreated.
            impl.repository.close();

            AdsConfigHolder adsConfigHolder = AdsConfigHolder.INSTANCE;
            AdsConfigHolder.stopObserving(impl.adsConfigObserver);

            AdEventBus adEventBus = AdEventBus.INSTANCE;
            AdEventBus.removeObserver(impl.purchaseObserver);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the cached views belong to the view hierarchy that was just destroyed.
        HashMap cache = this.viewsById;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that a detached fragment does not keep its activity.
        this.host = null;
    }

    /**
     * The host may take the script first. Otherwise the script runs at once only when the WebView
     * exists and the page is ready, and it is queued by key in any other case. For example, after
     * the page is ready, runScript("a", 1) runs "a", and a second runScript("a", 1) is skipped
     * because currentScripts already holds "a" for key 1.
     */
    public void runScript(String script, int updateKey) {
        if (script == null) {
            Intrinsics.checkNotNullParameter(script, "script");
        }

        MediaSource currentHost = this.host;
        if (!(currentHost != null ? currentHost.handleScript(script) : false)) {
            if ((WebView)this.findCachedView(ViewIds.browser) != null && this.dataReady) {
                String currentScript = (String)this.currentScripts.get(updateKey);
                // Drops any queued script for this key, so that a later flush cannot run an older
                // script over this one.
                this.pendingScripts.remove(updateKey);
                if (!Intrinsics.areEqual(script, currentScript)) {
                    this.currentScripts.put(updateKey, script);
                    WebView browser = (WebView)this.findCachedView(ViewIds.browser);
                    browser.loadUrl("javascript: " + script);
                }

            } else {
                this.pendingScripts.put(updateKey, script);
            }
        }
    }

    /**
     * The billing screen is launched later, through a posted BuySubscriptionAction, and not inside
     * the WebView callback.
     */
    public void buySubscription(String alias, String creativeId, String placement) {
        this.postOnUi((Function0)(new BuySubscriptionAction(alias, creativeId, placement)));
    }

    /**
     * Static accessors used by the listener and the observer to read the fragment's fields.
     */
    public static final boolean isDataReady(PaywallFragment fragment) {
        return fragment.dataReady;
    }

    public static final PlaybackMarker getPresenter(PaywallFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Runs when the page finishes loading. It marks the page ready, sends the current prices
     * unless the presenter's repository is closed, and then runs the queued scripts. When the view
     * has not been created yet, the queue is kept.
     */
    public static final void onDataReady(PaywallFragment fragment) {
        fragment.dataReady = true;
        PlaybackMarker currentPresenter = fragment.presenter;
        if (currentPresenter != null) {
            PriceStore priceStore = PriceStore.INSTANCE;
            Map<String, SkuPrice> prices = PriceStore.getPrices();
            PaywallPresenterImpl impl = (PaywallPresenterImpl)currentPresenter;
            if (!impl.checkRepositoryClosed()) {
                impl.sendEnvironment(prices);
            }

        }

        if (!fragment.viewCreated) {
            return;
        }

        SparseArray<String> pending = fragment.pendingScripts;
        int index = 0;

        // Each queued script runs only when it differs from the last one run for its key. For
        // example, with "a" queued and "a" current for key 2, nothing runs.
        for(int size = pending.size(); index < size; ++index) {
            int key = pending.keyAt(index);
            String script = (String)pending.valueAt(index);
            Function0<String> currentTag = fragment.tag;
            if (!Intrinsics.areEqual(script, (String)fragment.currentScripts.get(key))) {
                fragment.currentScripts.put(key, script);
                WebView browser = (WebView)fragment.findCachedView(ViewIds.browser);
                if (browser != null) {
                    browser.loadUrl("javascript: " + script);
                }
            }
        }

        // Cleared after the loop so that queued scripts are not run again on a later successful
        // load.
        fragment.pendingScripts.clear();
    }

    /**
     * Initial capacity of three entries for each script map.
     */
    public PaywallFragment() {
        super();
        this.currentScripts = new SparseArray(3);
        this.pendingScripts = new SparseArray(3);
        this.dataObserver = new Observer<Map<String, SkuPrice>>() {
            @Override
            public void onChanged(Map<String, SkuPrice> prices) {
                PlaybackMarker currentPresenter = PaywallFragment.getPresenter(PaywallFragment.this);
                if (currentPresenter != null) {
                    boolean isDataReady = PaywallFragment.isDataReady(PaywallFragment.this);
                    PaywallPresenterImpl impl = (PaywallPresenterImpl) currentPresenter;
                    Function0<String> presenterTag = impl.tag;

                    // Prices are forwarded only after the page is ready and while the repository
                    // is still open. Before that, onDataReady sends the environment itself.
                    if (isDataReady && !impl.checkRepositoryClosed()) {
                        impl.sendPaywallInfo(prices, impl.paywallAction);
                    }
                }
            }
        };
    }

    /**
     * Opens the billing screen for the chosen subscription.
     */
    public final class BuySubscriptionAction extends Lambda implements Function0 {
        /**
         * Does nothing once the fragment has no activity. Otherwise it opens BillingActivity with
         * the alias, creative id and placement taken at the click.
         */
        private final void launch() {
            FragmentActivity it = PaywallFragment.this.getActivity();
            if (it != null) {
                Fragment fragment = PaywallFragment.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");

                Intent intent = BillingActivity.createIntent(it, new InAppPurchaseConfig(this.alias, this.creativeId, this.placement));
                Extensions.prepareForLaunch(intent);
                fragment.startActivity(intent);
            }

        }

        @Override
        public Object invoke() {
            this.launch();
            return Unit.INSTANCE;
        }

        public BuySubscriptionAction(final String alias, final String creativeId, final String placement) {
            // The arity passed to Lambda is zero, matching invoke.
            super(0);
            this.alias = alias;
            this.creativeId = creativeId;
            this.placement = placement;
        }

        /**
         * Values captured when the click happens, because the launch itself runs later.
         */
        final String alias;
        final String creativeId;
        final String placement;
    }

}
