package app.ui.decoration.size;

/**
 * Gives card lists that scale the content card size (the For You sound cards) their SizeProvider.
 */
public final class LayoutHelper {
    public final SizeProvider sizeProvider = new SizeProvider();
}
