/*
 * One-shot layout listener for the intro. On the first global layout after it is registered, it
 * unregisters itself from the root's tree observer and starts the fragment's entry animation with
 * the activity and views it was given.
 */
package app.tutor.intro;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class IntroLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final IntroFragment fragment;
    public final Activity activity;
    public final TextView[] views;

    @Override
    public void onGlobalLayout() {
        ConstraintLayout root = (ConstraintLayout) fragment.findCachedView(ViewIds.root);
        Intrinsics.checkExpressionValueIsNotNull(root, "root");
        // Removed before animating, so later layout passes do not start the animation again.
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        IntroFragment.runIntroAnimation(fragment, activity, views);
    }

    public IntroLayoutListener(IntroFragment fragment, Activity activity, TextView[] views) {
        this.fragment = fragment;
        this.activity = activity;
        this.views = views;
    }
}
