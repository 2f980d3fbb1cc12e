package app.widget.layout;

import app.ui.decoration.size.SizeProvider;

/**
 * Paddings of a card grid: the space at both sides of the grid and between cards, with the
 * provider of the window size the cards share.
 */
public final class GridPadding {
    public final SizeProvider windowProvider = new SizeProvider();
    public final int sidePadding;
    public final int cardPadding;

    public GridPadding(int sidePadding, int cardPadding) {
        this.sidePadding = sidePadding;
        this.cardPadding = cardPadding;
    }
}
