package app.meditation.android.core.ui.widget.imageview;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.SystemClock;

/**
 * A cross-fade between two layers that tells its {@link #listener} once, on the first frame drawn
 * after the fade has run its full duration.
 */
public class CrossFadeDrawable extends TransitionDrawable {
    public CrossFadeDrawableListener listener;
    public long startTime = -1L;
    public long duration;
    public boolean finished;

    public CrossFadeDrawable(Drawable[] layers) {
        super(layers);
    }

    @Override
    public void startTransition(int durationMillis) {
        super.startTransition(durationMillis);
        startTime = SystemClock.uptimeMillis();
        duration = durationMillis;
        finished = false;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!finished && startTime >= 0 && SystemClock.uptimeMillis() - startTime >= duration) {
            finished = true;
            CrossFadeDrawableListener current = listener;
            if (current != null) {
                current.onCrossFadeFinished();
            }
        }
    }
}
