package com.mopub.common.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import com.mopub.common.SdkInitializationListener;

/**
 * Stand-in for MoPub's PersonalInfoManager (the MoPub SDK needs its ad servers): keeps the user's
 * consent to personal-data collection for ads in the app's preferences. Without a grant MoPub may
 * not collect personal information.
 */
public class PersonalInfoManager {
    private static final String PREFERENCES = "com.mopub.privacy";
    private static final String KEY_CONSENT = "info/consent_status";

    private final SharedPreferences preferences;

    public PersonalInfoManager(Context context, String adUnitId, SdkInitializationListener listener) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public boolean canCollectPersonalInformation() {
        return "explicit_yes".equals(preferences.getString(KEY_CONSENT, "unknown"));
    }

    public void grantConsent() {
        preferences.edit().putString(KEY_CONSENT, "explicit_yes").commit();
    }

    public void revokeConsent() {
        preferences.edit().putString(KEY_CONSENT, "explicit_no").commit();
    }
}
