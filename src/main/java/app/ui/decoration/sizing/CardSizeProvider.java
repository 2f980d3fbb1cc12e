package app.ui.decoration.sizing;

import android.app.Activity;
import android.util.Size;

import app.ui.decoration.size.SizeProvider;

/**
 * Size of the cards in the list of the publisher's other apps: the same as a content card.
 */
public final class CardSizeProvider {
    public final SizeProvider sizeProvider = new SizeProvider();

    public Size getCardSize(Activity activity) {
        return this.sizeProvider.sizeFor(activity);
    }
}
