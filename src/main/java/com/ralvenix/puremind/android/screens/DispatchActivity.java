/*
 * Routes an incoming deep-link intent to the registered link handlers whose scheme and host match
 * the intent's data URI. Because it extends BaseDispatchActivity, this runs from onCreate, after
 * which the activity finishes.
 */
package com.ralvenix.puremind.android.screens;

import android.content.Intent;
import android.net.Uri;

import app.deeplink.ClickLinkHandler;
import app.deeplink.ImpressionLinkHandler;
import app.deeplink.LinkHandler;
import app.deeplink.PurchaseLinkHandler;
import app.deeplink.SharingLinkHandler;
import app.deeplink.TipLinkHandler;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Dispatch activity.
 */
public final class DispatchActivity extends BaseDispatchActivity {
    /**
     * Handlers are tried in this order, and every handler that matches receives the intent, so one
     * URI can reach several.
     */
    public final List<LinkHandler> handlers = CollectionsKt.listOf(new LinkHandler[]{
            new PurchaseLinkHandler(), new ImpressionLinkHandler(),
            ClickLinkHandler.INSTANCE, new TipLinkHandler(), new SharingLinkHandler()
    });

    @Override
    public void dispatchIntent(Intent intent) {
        // A null intent reaches no handler.
        if (intent != null) {
            for (LinkHandler handler : this.handlers) {
                boolean matches = false;
                String str = handler.getHost();
                String action = intent.getAction();
                Uri data = intent.getData();
                // Only VIEW intents with a data URI qualify; a URI with the handler's scheme and
                // host under any other action is skipped.
                if (Intrinsics.areEqual((Object) "android.intent.action.VIEW", (Object) action) && data != null) {
                    String scheme = data.getScheme();
                    if (Intrinsics.areEqual((Object) scheme, (Object) handler.scheme) && Intrinsics.areEqual((Object) data.getHost(), (Object) str)) {
                        matches = true;
                    }
                }

                if (matches) {
                    handler.handle(intent);
                }
            }
        }
    }
}
