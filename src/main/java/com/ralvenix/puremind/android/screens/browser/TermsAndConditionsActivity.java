package com.ralvenix.puremind.android.screens.browser;

import app.analytics.EventLogger;
import app.analytics.LoggerHolder;

import com.ralvenix.puremind.android.R;

import d.c.b.j;
import d.h_2;

public final class TermsAndConditionsActivity extends BrowserActivity {
    @Override
    public void onContentReady() {
        EventLogger eventLogger = LoggerHolder.primaryLogger;
        if (eventLogger == null) {
            j.b("simplified");
            throw null;
        }
        // Records the terms screen once content is ready. A missing primary logger ends in an
        // exception instead of dropping the event.
        eventLogger.logEvent("SH_TERMS", new h_2[0]);
    }

    @Override
    public int getTitleRes() {
        return R.string.settings_terms_and_conditions;
    }

    @Override
    public String getUrl() {
        return "https://vendor.example/meditation-android-terms/?app=meditation";
    }
}
