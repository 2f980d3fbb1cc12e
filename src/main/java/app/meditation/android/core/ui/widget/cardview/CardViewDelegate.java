package app.meditation.android.core.ui.widget.cardview;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The card a {@link CardViewImpl} works on: its background, its padding flags and the view itself.
 */
public interface CardViewDelegate {
    void setCardBackground(Drawable drawable);

    Drawable getCardBackground();

    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();

    /** Sets the room left for the shadow; the card's content padding is added on top. */
    void setShadowPadding(int left, int top, int right, int bottom);

    View getCardView();
}
