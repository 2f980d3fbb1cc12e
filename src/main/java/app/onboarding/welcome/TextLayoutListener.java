/*
 * One-shot global layout listener that WelcomeFragment adds in onViewCreated: on the root's next
 * layout pass, it unregisters from the tree observer and starts the logo slide, passing the text
 * views that fade in afterwards.
 */
package app.onboarding.welcome;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class TextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WelcomeFragment owner;
    public final Activity activity;
    public final TextView[] views;

    public TextLayoutListener(WelcomeFragment welcomeFragment, Activity activity, TextView[] textViewArr) {
        this.owner = welcomeFragment;
        this.activity = activity;
        this.views = textViewArr;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup root = (ConstraintLayout) owner.findCachedView(ViewIds.root);
        Intrinsics.checkExpressionValueIsNotNull((Object) root, "root");
        // The listener is removed before the animation starts, so later layout passes can't start
        // the animation again.
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        WelcomeFragment.startFadeIn(owner, activity, views);
    }
}
