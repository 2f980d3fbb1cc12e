package app.ui.decoration;

import android.app.Activity;
import android.util.Size;

import app.ui.decoration.size.SizeProvider;

/**
 * Measures the room the goal pager gives its pages: the whole window.
 */
public final class RightCardMeasurer {
    public final SizeProvider sizeProvider = new SizeProvider();

    public Size cardView(Activity activity) {
        return this.sizeProvider.getScreenSize(activity);
    }
}
