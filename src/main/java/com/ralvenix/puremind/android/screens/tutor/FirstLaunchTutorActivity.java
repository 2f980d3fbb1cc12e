/*
 * Tutor variant for the first launch. It uses flow type 0, so login events are tagged "tutor", and
 * it moves on to GoalActivity when the tutor finishes.
 */
package com.ralvenix.puremind.android.screens.tutor;

import android.view.View;

import app.extensions.Extensions;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.goal.GoalActivity;

import java.util.HashMap;

public final class FirstLaunchTutorActivity extends TutorActivity {
    public HashMap viewCache;

    @Override
    public int getThemeStyle() {
        return R.style.AppTheme_Tutor_Extended;
    }

    /**
     * TutorActivity.goToStep maps 0 to analytics source "tutor".
     */
    @Override
    public int getFlowType() {
        return 0;
    }

    @Override
    public boolean isFirstLaunch() {
        return true;
    }

    @Override
    public void onTutorFinished() {
        // Leaves the tutor for goal selection instead of returning to a caller.
        Extensions.startActivity(this, GoalActivity.class, true);
    }

    /**
     * A missing id is cached as null, which reads as a miss, so findViewById runs again on every
     * call for it.
     */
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
