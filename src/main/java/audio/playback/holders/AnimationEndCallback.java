/*
 * Re-enables clicks on a media holder's state button once its animated drawable finishes playing.
 * It then unregisters itself from that drawable, so each callback handles a single animation run.
 */
package audio.playback.holders;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class AnimationEndCallback extends Animatable2Compat.AnimationCallback {

    public final MediaItemHolder holder;
    public final Drawable drawable;

    public AnimationEndCallback(MediaItemHolder holder,
                                Drawable drawable) {
        this.holder = holder;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        MediaItemHolder.getStateView(holder).setClickable(true);

        // This cast holds because showStateDrawable registers this callback only on drawables that
        // are AnimatedVectorDrawableCompat instances.
        AnimatedVectorDrawableCompat anim = (AnimatedVectorDrawableCompat) this.drawable;
        anim.unregisterAnimationCallback(this);
    }
}
