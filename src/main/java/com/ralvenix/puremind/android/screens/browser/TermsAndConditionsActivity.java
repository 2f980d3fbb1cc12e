/*
 * Shows the terms and conditions page in the shared browser screen, giving it a title resource and
 * a URL built by BackendUrl, and logs a terms analytics event once the content is ready.
 */
package com.ralvenix.puremind.android.screens.browser;

import app.analytics.EventLogger;
import app.analytics.LoggerHolder;

import com.ralvenix.puremind.android.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class TermsAndConditionsActivity extends BrowserActivity {
    @Override
    public void onContentReady() {
        EventLogger eventLogger = LoggerHolder.primaryLogger;
        // A null logger means the holder was never set, so a Kotlin uninitialized-property
        // exception is thrown instead of skipping the event.
        if (eventLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("simplified");
            throw null;
        }
        eventLogger.logEvent("SH_TERMS", new Pair[0]);
    }

    @Override
    public int getTitleRes() {
        return R.string.settings_terms_and_conditions;
    }

    @Override
    public String getUrl() {
        return app.network.BackendUrl.of("https://vendor.example/meditation-android-terms/?app=meditation");
    }
}
