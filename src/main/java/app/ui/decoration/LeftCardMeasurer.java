package app.ui.decoration;

import android.app.Activity;
import android.util.Size;

import app.ui.decoration.size.SizeProvider;

/**
 * Measures a goal card of the goal pager: 80% of the window width, a third taller than wide.
 */
public final class LeftCardMeasurer {
    public final SizeProvider sizeProvider = new SizeProvider();

    public Size cardView(Activity activity) {
        int width = (int) (this.sizeProvider.getScreenSize(activity).getWidth() * 0.8f);
        return new Size(width, width * 4 / 3);
    }
}
