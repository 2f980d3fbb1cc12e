/*
 * One-shot global layout listener for SinglePageWelcomeFragment: on the first layout pass of the
 * fragment's root, it unregisters itself and passes the activity and views to the fragment's logo
 * animation.
 */
package app.onboarding.welcome;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Waits for a layout pass so sizes and screen positions are known before SinglePageWelcomeFragment
 * starts its logo animation.
 */
public final class StaggeredLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SinglePageWelcomeFragment owner;
    public final Activity activity;
    public final View[] views;

    public StaggeredLayoutListener(SinglePageWelcomeFragment welcomeFragment, Activity activity, View[] viewArr) {
        this.owner = welcomeFragment;
        this.activity = activity;
        this.views = viewArr;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup root = (ConstraintLayout) owner._$_findCachedViewById(ViewIds.root);
        Intrinsics.checkExpressionValueIsNotNull((Object) root, "root");
        // onGlobalLayout fires on every later layout pass as well, so the listener removes itself
        // first; without this the logo animation would restart on each relayout.
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        SinglePageWelcomeFragment.access$startLogoAnimation(this.owner, this.activity, this.views);
    }
}
