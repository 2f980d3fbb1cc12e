package app.ui.decoration.size;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Size;

/**
 * Measures the activity's window and derives the size of the content cards from it. A card takes
 * 60% of the window width and is a third taller than wide, e.g. 390×520 px in a 650 px wide
 * window.
 */
public final class SizeProvider {

    /** The window's size in pixels. */
    public Size getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    /** The size of one content card for the activity's window. */
    public Size sizeFor(Activity activity) {
        int width = (int) (getScreenSize(activity).getWidth() * 0.6f);
        return new Size(width, width * 4 / 3);
    }
}
