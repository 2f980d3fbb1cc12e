package app.meditation.android.core.ui.widget.cardview;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * How a card draws its rounded background, elevation and padding. One instance serves every card;
 * each card's own state is reached through its {@link CardViewDelegate}.
 */
public interface CardViewImpl {
    void initialize(CardViewDelegate cardView, Context context, ColorStateList backgroundColor,
                    float radius, float elevation, float maxElevation);

    void setRadius(CardViewDelegate cardView, float radius);

    void setElevation(CardViewDelegate cardView, float elevation);

    void setMaxElevation(CardViewDelegate cardView, float maxElevation);

    float getMinWidth(CardViewDelegate cardView);

    float getMinHeight(CardViewDelegate cardView);

    void initStatic();

    void updatePadding(CardViewDelegate cardView);

    void onCompatPaddingChanged(CardViewDelegate cardView);

    void onPreventCornerOverlapChanged(CardViewDelegate cardView);

    void setBackgroundColor(CardViewDelegate cardView, ColorStateList color);
}
