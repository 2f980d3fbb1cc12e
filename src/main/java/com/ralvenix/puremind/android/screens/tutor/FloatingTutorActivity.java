/*
 * Tutor variant opened from elsewhere in the app. It uses flow type 1, so login events are tagged
 * "profile", and it simply finishes to go back to the caller.
 */
package com.ralvenix.puremind.android.screens.tutor;

import android.view.View;

import java.util.HashMap;

public final class FloatingTutorActivity extends TutorActivity {
    public HashMap viewCache;

    @Override
    public int getFlowType() {
        return 1;
    }

    @Override
    public boolean isFirstLaunch() {
        return false;
    }

    @Override
    public void onTutorFinished() {
        finish();
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
