/*
 * Hosts PaywallFragment as its content and triggers its page load once the fragment is in place;
 * Companion builds the launch intent.
 */
package com.ralvenix.puremind.android.screens.ads.paywall;

import android.content.Context;
import android.content.Intent;

import com.ralvenix.puremind.android.screens.FragmentHolderActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaywallActivity extends FragmentHolderActivity {
    public static final Companion Companion = new Companion(null);

    @Override
    public PaywallFragment createContentFragment() {
        return PaywallFragment.companion.newInstance();
    }

    /**
     * Starts loading the paywall page once the fragment is added; the fragment replays the request
     * when its view is created.
     */
    @Override
    public void onContentReady() {
        // Runs pending fragment transactions synchronously so the content fragment is attached
        // before the cast and the startLoading call.
        getSupportFragmentManager().executePendingTransactions();
        ((PaywallFragment) getContentFragment()).startLoading();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Builds an explicit intent for this activity; a null context throws.
         */
        public final Intent intent(Context context) {
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "packageContext");
                throw null;
            } else {
                return new Intent(context, PaywallActivity.class);
            }
        }
    }
}
