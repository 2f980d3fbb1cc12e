/*
 * Hosts the personal information request fragment and logs a request-data analytics event when its
 * content is ready.
 */
package com.ralvenix.puremind.android.screens.datamanagment.gdpr;

import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.gdpr.request.PersonalInfoFragment;

import com.ralvenix.puremind.android.screens.FragmentHolderActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class GetDataActivity extends FragmentHolderActivity {
    @Override
    public void onContentReady() {
        EventLogger eventLogger = LoggerHolder.primaryLogger;
        // A null logger means the holder was never set, so this throws an uninitialized-property
        // exception rather than dropping the event.
        if (eventLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("simplified");
            throw null;
        }
        eventLogger.logEvent("SH_REQUEST_DATA", new Pair[0]);
    }

    @Override
    public PersonalInfoFragment createContentFragment() {
        return PersonalInfoFragment.newInstance();
    }
}
