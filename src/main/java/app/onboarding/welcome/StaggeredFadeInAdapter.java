/*
 * Animator listener that fades a fixed array of views to full opacity, one after another, when an
 * animation ends; a cancelled animation instead has all its listeners removed.
 */
package app.onboarding.welcome;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StaggeredFadeInAdapter extends AnimatorListenerAdapter {
    public final View[] views;

    public StaggeredFadeInAdapter(View[] viewArr) {
        this.views = viewArr;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public void onAnimationCancel(Animator animator) {
        if (animator == null) {
            Intrinsics.checkNotNullParameter(null, "animation");
            throw null;
        }
        animator.removeAllListeners();
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public void onAnimationEnd(Animator animator) {
        // Each view starts 50 ms after the one before it and fades over 350 ms, so with four views
        // the delays are 0, 50, 100 and 150 ms.
        int i2 = 0;
        for (View view : views) {
            view.animate().setDuration(350).setStartDelay(((long) i2) * 50).alpha(1.0f).start();
            i2++;
        }
    }
}
