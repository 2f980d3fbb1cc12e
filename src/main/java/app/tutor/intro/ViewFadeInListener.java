/*
 * Animator listener for the intro logo slide. When the slide ends, each given view fades to full
 * opacity over 350 ms; when the slide is cancelled, all listeners are removed from the animator.
 */
package app.tutor.intro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewFadeInListener extends AnimatorListenerAdapter {
    public final View[] views;

    @Override
    public void onAnimationCancel(Animator animator) {

        if (animator == null) {
            Intrinsics.checkNotNullParameter(null, "animation");
            throw null;
        }

        animator.removeAllListeners();
    }

    // Fades the views in one after another.
    @Override
    public void onAnimationEnd(Animator animation) {
        int count = this.views.length;

        for(int index = 0; index < count; ++index) {
            View view = this.views[index];
            // Start delays grow by 50 ms per index, so with six views the last fade starts 250 ms
            // after the first.
            view.animate().setDuration(350L).setStartDelay(index * 50L).alpha(1.0F).start();
        }

    }

    public ViewFadeInListener(View[] views) {
        this.views = views;
    }
}
