/*
 * Drives a paywall web page from ads config and purchase events. The config observer feeds
 * onAdsConfigChanged, which picks the "paywall" action, chooses either its remote URL or a bundled
 * HTML asset, and reloads the fragment's browser only when that choice differs from currentUrl.
 * Prices, goal and environment data are pushed into the page as JavaScript through the fragment's
 * runScript, and sendPaywallInfo skips price maps whose hash matches the last one sent.
 * Subscription tracking needs a paywall action, so a call made before the config arrives sets
 * trackingPending and is replayed at the end of the next config change. The view is cast to
 * PaywallFragment wherever it is used, so the view passed in must be one.
 */
package com.ralvenix.puremind.android.screens.ads.paywall;

import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import app.account.AdsConfigLoader;
import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.billing.flow.AdEvent;
import app.billing.flow.SkuPrice;
import app.core.context.AppContextHolder;
import app.fit.RemoteLog;
import app.ui.ContentLoader;
import app.screens.ads.paywall.PaywallCallbacks;
import app.screens.ads.paywall.PaywallPresenter;
import app.screens.ads.paywall.PaywallView;
import app.ui.util.ObjectUtilsKt;

import app.shared.support.outline.ProxyCache;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.ads.Action;
import com.ralvenix.puremind.android.dal.ads.AdsConfig;
import com.ralvenix.puremind.android.dal.ads.EventsAttribution;
import com.ralvenix.puremind.android.dal.ads.PaywallAction;
import com.ralvenix.puremind.android.dal.ads.Subscription;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of the {@link PaywallPresenter} interface.
 */
public final class PaywallPresenterImpl implements PaywallPresenter {
    /**
     * The last accepted paywall action, null until a config with one arrives; trackSubscriptions,
     * sendEnvironment and the purchase observer all read it.
     */
    public PaywallAction paywallAction;
    /**
     * Holds either the remote URL last loaded or the "EMBEDDED" marker, so onAdsConfigChanged can
     * tell whether the page has to change.
     */
    public String currentUrl;
    /**
     * While true, only an embedded action may replace paywallAction, and the bundled page is
     * chosen no matter what URL the config gives.
     */
    public boolean forceEmbedded;
    /**
     * Set when trackSubscriptions runs without a paywall action; onAdsConfigChanged clears it and
     * tracks again.
     */
    public boolean trackingPending;
    /**
     * Hash of the price map last sent to the page, with 0 meaning none or an empty one. An empty
     * HashMap also hashes to 0, so a first call with an empty map sends nothing.
     */
    public int pricesHash;
    public final PaywallView view;
    /**
     * Supplies the simple class name as a log tag, computed on each invoke.
     */
    public final Function0<String> tag;
    public final Repository repository;
    public final AdsConfigLoader adsConfigLoader;
    /**
     * Passes each new ads config to onAdsConfigChanged.
     */
    public final Observer<AdsConfig> adsConfigObserver;
    /**
     * Watches purchase events and may flag the fragment to close when a purchase is cancelled.
     */
    public final Observer<AdEvent> purchaseObserver;

    /**
     * A null view fails the not-null check. The repository comes from ProxyCache and is shared
     * with the config loader, so both read the same user data.
     */
    public PaywallPresenterImpl(PaywallView view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        this.view = view;
        final class Tag extends Lambda<String> implements Function0<String> {
            public Tag() {
                super(0);
            }

            @Override
            public final String invoke() {
                return ObjectUtilsKt.simpleClassNameTag(PaywallPresenterImpl.this);
            }
        }
        tag = new Tag();
        repository = ProxyCache.repository();
        adsConfigLoader = new AdsConfigLoader(repository);
        new AppContextHolder();
        adsConfigObserver = new Observer<AdsConfig>() {
            @Override
            public final void onChanged(AdsConfig config) {
                PaywallPresenterImpl.this.onAdsConfigChanged(config);
            }
        };
        purchaseObserver = new Observer<AdEvent>() {
            @Override
            public final void onChanged(AdEvent event) {
                if (event != null) {
                    PaywallPresenterImpl impl = PaywallPresenterImpl.this;
                    Function0<String> implTag = impl.tag;
                    // a purchase that was started but did not end in an update counts as cancelled
                    if ((event.action == AdEvent.Action.BUY && event.failedState != AdEvent.FailedState.UPDATED ? 1 : 0) != 0) {
                        PaywallAction action = impl.paywallAction;
                        // Only the skip type "skipOnPurchaseCancel" counts. With no paywall action
                        // the left side is null, so nothing is flagged.
                        if (Intrinsics.areEqual(action != null ? (Object) action.getSkipType() : (Object) null,
                                (Object) "skipOnPurchaseCancel")) {
                            PaywallFragment fragment = (PaywallFragment) impl.view;
                            Function0<String> fragmentTag = fragment.tag;
                            // This only sets the fragment's flag; nothing is closed here.
                            fragment.closeViewOnResume = true;
                        }
                    }
                }
            }
        };
    }

    /**
     * Picks the page for a new config: a remote URL, or the bundled page when forced, when the
     * action is missing or when it has no URL.
     */
    public final void onAdsConfigChanged(AdsConfig config) {
        Action action;
        if (config != null) {
            action = config.action("paywall");
        } else {
            action = null;
        }
        // An action under "paywall" that is not a PaywallAction is treated as absent.
        PaywallAction paywall = (PaywallAction) (!(action instanceof PaywallAction) ? null : action);
        // With forceEmbedded false the action is replaced every time, even by null. With it true,
        // a config without an embedded paywall leaves the earlier action in place.
        if (!this.forceEmbedded || paywall != null && paywall.isEmbedded()) {
            this.paywallAction = paywall;
        }
        PaywallAction current = this.paywallAction;
        String url;
        // forceEmbedded, a missing action or a missing URL all fall back to the "EMBEDDED" marker.
        // So a null config and a URL-less config load the same page.
        if (this.forceEmbedded || current == null || (url = current.getUrl()) == null) {
            url = "EMBEDDED";
        }
        // Two configs with the same URL in a row cause no stop and no reload; only the
        // pending-tracking check below runs.
        if (!Intrinsics.areEqual((Object) currentUrl, (Object) url)) {
            PaywallFragment fragment = (PaywallFragment) this.view;
            Function0<String> fragmentTag = fragment.tag;
            PaywallCallbacks callbacks = fragment.host;
            // The host may claim the stop; if interceptStop returns true, the browser keeps
            // loading.
            if (callbacks == null || !callbacks.interceptStop()) {
                WebView browser = (WebView) fragment.findCachedView(R.id.browser);
                if (browser != null) {
                    browser.stopLoading();
                }
            }
            // forceEmbedded is checked again here, so it also wins over a URL that survived the
            // fallback above.
            if (!this.forceEmbedded && !Intrinsics.areEqual((Object) url, (Object) "EMBEDDED")) {
                currentUrl = url;
                PaywallFragment fragment1 = (PaywallFragment) this.view;
                Function0<String> fragmentTag1 = fragment1.tag;
                PaywallCallbacks callbacks1 = fragment1.host;
                // The host may take over the navigation; otherwise the fragment's ready flag and
                // script queue are reset before loading, so nothing queued for the previous page
                // carries over.
                if (callbacks1 == null || !callbacks1.interceptUrl(url)) {
                    fragment1.dataReady = false;
                    fragment1.pendingScripts.clear();
                    WebView browser = (WebView) fragment1.findCachedView(R.id.browser);
                    if (browser != null) {
                        browser.loadUrl(url);
                    }
                }
            } else {
                loadEmbeddedPage();
            }
        }
        // This runs on every config change, after the page is chosen, and even when the page did
        // not change.
        if (trackingPending) {
            trackingPending = false;
            trackSubscriptions();
        }
    }

    /**
     * Builds a verv.applyValues call with the goal code placed inside a JSON string literal and
     * hands it to the fragment to run.
     */
    public final void applyGoal(String goalCode) {
        PaywallView paywallView = this.view;
        String script = ProxyCache.appendTail(ProxyCache.newBuilder("verv.applyValues({\"goal\": \""), goalCode, "\"})");
        ((PaywallFragment) paywallView).runScript(script, 1);
    }

    /**
     * Sends goal, then paywall prices, then environment info, in that order, each as its own
     * script.
     */
    public final void sendEnvironment(Map<String, SkuPrice> map) {
        applyGoal(repository.user().condition().getGoalCode());
        sendPaywallInfo(map, paywallAction);
        PaywallView paywallView = this.view;
        String script = "verv.setEnvironmentInfo(" + ObjectUtilsKt.toJson(new PaywallApi.EnvironmentInfo()) + ")";
        ((PaywallFragment) paywallView).runScript(script, 0);
    }

    /**
     * Sends prices only when there is an action and the prices changed. A null map counts as
     * empty: it is sent once if something non-empty was sent before, then pricesHash 0 suppresses
     * repeats.
     */
    public final void sendPaywallInfo(Map<String, SkuPrice> map, PaywallAction action) {
        if (action != null) {
            if (map != null) {
                // Change is detected by hashCode alone, so two different maps with equal hashes
                // count as unchanged.
                int hashCode = map.hashCode();
                if (hashCode != pricesHash) {
                    pricesHash = hashCode;
                    PaywallView paywallView = this.view;
                    String script = PaywallApi.buildPaywallInfoScript(map, action);
                    ((PaywallFragment) paywallView).runScript(script, 2);
                }
            } else if (pricesHash != 0) {
                pricesHash = 0;
                HashMap<String, SkuPrice> emptyMap = new HashMap<>(0);
                PaywallView paywallView = this.view;
                String script = PaywallApi.buildPaywallInfoScript(emptyMap, action);
                ((PaywallFragment) paywallView).runScript(script, 2);
            }
        }
    }

    /**
     * Logs to the remote log when the repository is closed but does not throw; callers decide
     * based on the returned flag.
     */
    public final boolean checkRepositoryClosed() {
        boolean closed = repository.isClosed();
        if (closed) {
            RemoteLog.Companion.log(tag.invoke(), "", new IllegalStateException("Repository has already been closed"));
        }
        return closed;
    }

    /**
     * Loads the bundled HTML chosen by the user's language. currentUrl is set first, so even when
     * no language is set and nothing loads, later configs that also fall back to "EMBEDDED" will
     * not try again.
     */
    public final void loadEmbeddedPage() {
        currentUrl = "EMBEDDED";
        AdsConfigLoader loader = adsConfigLoader;
        String language = loader.repository.user().config().getLanguage();
        String html;
        if (language != null) {
            ContentLoader assetReader = new ContentLoader();
            Context context = ((AppContextHolder) assetReader.getContextProvider()).getContext();
            // A language missing from the map falls back to the English two-button meditation
            // asset.
            String fileName = ContentLoader.paywallFilesByLanguage.get(language);
            html = assetReader.readAsset(context, fileName == null ? "ads/paywall_meditation_2btn_en.html" : fileName);
        } else {
            html = null;
        }
        if (html != null) {
            PaywallFragment fragment = (PaywallFragment) this.view;
            PaywallCallbacks callbacks = fragment.host;
            if (callbacks == null || !callbacks.interceptHtml(html)) {
                fragment.dataReady = false;
                fragment.pendingScripts.clear();
                WebView browser = (WebView) fragment.findCachedView(R.id.browser);
                if (browser != null) {
                    // A null base URL is passed, and the HTML is loaded as inline data.
                    browser.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", null, null);
                }
            }
        }
    }

    /**
     * Logs one "SH" event per subscription with its alias, the creative id and the source. A
     * subscription is skipped when any of the three is null, and a missing monetization logger
     * throws before anything is logged.
     */
    public final void trackSubscriptions() {
        PaywallAction action = this.paywallAction;
        if (action != null) {
            EventsAttribution eventsAttribution = action.getEventsAttribution();
            String creativeId;
            if (eventsAttribution != null) {
                creativeId = eventsAttribution.getCreativeId();
            } else {
                creativeId = null;
            }
            EventsAttribution eventsAttribution1 = action.getEventsAttribution();
            String source;
            if (eventsAttribution1 != null) {
                source = eventsAttribution1.getSource();
            } else {
                source = null;
            }
            Subscription[] subscriptions = action.getSubscriptions();
            if (subscriptions != null) {
                int length = subscriptions.length;
                int i = 0;
                while (i < length) {
                    Subscription subscription = subscriptions[i];
                    EventLogger logger = LoggerHolder.monetization;
                    if (logger == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("monetization");
                        throw null;
                    }
                    String alias = subscription.getAlias();
                    if (logger == null) {
                        Intrinsics.checkNotNullParameter(logger, "logger");
                        throw null;
                    }
                    if (alias != null && creativeId != null && source != null) {
                        Pair[] params = {new Pair<>("tracking_id", alias), new Pair<>("id", creativeId),
                                new Pair<>("source", source)};
                        logger.logEvent("SH", Arrays.copyOf(params, params.length));
                    }
                    i++;
                }
            }
        } else {
            // the paywall config has not arrived yet, track once it does
            trackingPending = true;
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }
}
