/*
 * Forwards one card implementation's calls to a single layout. The background drawable is both
 * kept in a field and set on the layout, so later reads return the same object the implementation
 * installed. The padding flags are read live from the layout. The shadow padding is recorded in
 * the layout's shadowBounds and then added to its contentPadding to form the layout's actual
 * padding.
 */
package app.meditation.android.core.ui.widget.cardview;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralvenix.puremind.android.ui.widget.cardview.CardViewConstraintLayout;

/**
 * The {@link CardViewDelegate} of one {@link CardViewConstraintLayout}: background and padding go
 * straight to that layout.
 */
public final class CardViewDelegateImpl implements CardViewDelegate {
    public final CardViewConstraintLayout layout;
    /**
     * Returned as is by getCardBackground, where CardViewApi21 casts it back to its drawable type.
     */
    public Drawable cardBackground;

    public CardViewDelegateImpl(CardViewConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public void setCardBackground(Drawable drawable) {
        cardBackground = drawable;
        layout.setBackground(drawable);
    }

    @Override
    public Drawable getCardBackground() {
        return cardBackground;
    }

    @Override
    public boolean getUseCompatPadding() {
        return layout.getUseCompatPadding();
    }

    @Override
    public boolean getPreventCornerOverlap() {
        return layout.getPreventCornerOverlap();
    }

    @Override
    public void setShadowPadding(int left, int top, int right, int bottom) {
        layout.shadowBounds.set(left, top, right, bottom);
        // Shadow 7,9,7,9 with content padding 16 on each side gives padding 23,25,23,25.
        CardViewConstraintLayout.superSetPadding(layout, left + layout.contentPadding.left, top + layout.contentPadding.top,
                right + layout.contentPadding.right, bottom + layout.contentPadding.bottom);
    }

    @Override
    public View getCardView() {
        return layout;
    }
}
