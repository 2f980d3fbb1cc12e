package app.ui.decoration.size;

/**
 * Gives screens that size views from the window (the tip header) their SizeProvider.
 */
public final class ScreenSizer {
    public final SizeProvider sizeProvider = new SizeProvider();
}
