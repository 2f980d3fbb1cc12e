/*
 * Draws a ConstraintLayout as a card. The constructor reads size, corner, elevation and padding
 * attributes and picks a background colour, then hands them to one CardViewImpl that every
 * instance shares, together with a CardViewDelegate wrapping this view. Later setters for colour,
 * radius, elevation and padding forward to that same implementation through the delegate, and the
 * two boolean setters notify it only on a real change. Ordinary setPadding and setPaddingRelative
 * are ignored, so the view's padding changes only through superSetPadding. contentPadding and the
 * flags are updated before the implementation is notified.
 */
package com.ralvenix.puremind.android.ui.widget.cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.ralvenix.puremind.android.R;

import app.meditation.android.core.ui.widget.cardview.CardViewApi21;
import app.meditation.android.core.ui.widget.cardview.CardViewDelegate;
import app.meditation.android.core.ui.widget.cardview.CardViewDelegateImpl;
import app.meditation.android.core.ui.widget.cardview.CardViewImpl;

/**
 * A ConstraintLayout with a rounded corner background and shadow, drawn through {@link CardViewImpl}.
 */
public class CardViewConstraintLayout extends ConstraintLayout {
    /**
     * Created and initialised once when the class loads and shared by all instances; each view
     * passes its own delegate on every call.
     */
    public static final CardViewImpl CARD_VIEW_IMPL;
    /**
     * The one theme attribute read, at index 0, when the card has no background colour of its own.
     */
    public static final int[] COLOR_BACKGROUND_ATTRS = {android.R.attr.colorBackground};
    /**
     * Copies of the two flags, first set from attributes 7 and 6; each setter compares against its
     * copy so an unchanged value doesn't notify the implementation.
     */
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    /**
     * Content padding for each side in pixels; setContentPadding writes all four sides before
     * asking the implementation to update.
     */
    public final Rect contentPadding = new Rect();
    public final Rect shadowBounds = new Rect();
    /**
     * The adapter that passes this view to the shared implementation. It is created during field
     * initialisation, so it exists before the constructor calls initialize.
     */
    public final CardViewDelegate cardViewDelegate = new CardViewDelegateImpl(this);

    static {
        if (Build.VERSION.SDK_INT >= 21) {
            CARD_VIEW_IMPL = new CardViewApi21();
        } else {
            CARD_VIEW_IMPL = new CardViewApi21();
        }
        // Runs once per class load, before any instance is built.
        CARD_VIEW_IMPL.initStatic();
    }

    public CardViewConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public CardViewConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.cardViewStyle);
    }

    public CardViewConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Attribute indices within R.styleable.CardViewConstraintLayout; each getter index must
        // match that array's order or the wrong attribute is read.
        super(context, attrs, defStyleAttr);

        // Attribute indices within R.styleable.CardViewConstraintLayout
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardViewConstraintLayout, defStyleAttr, R.style.CardView);
        ColorStateList backgroundColor;
        // Index 2 is the card background colour; when it isn't set, the colour follows the
        // brightness of the theme.
        if (a.hasValue(2)) {
            backgroundColor = a.getColorStateList(2);
        } else {
            // There isn't one set, so we'll compute our own based on the theme
            TypedArray aa = getContext().obtainStyledAttributes(COLOR_BACKGROUND_ATTRS);
            int themeColorBackground = aa.getColor(0, 0);
            aa.recycle();
            float[] hsv = new float[3];
            Color.colorToHSV(themeColorBackground, hsv);
            // An HSV value above 0.5 picks the light card colour. A white theme background has
            // value 1.0 and gets light, while black has 0 and gets dark; a missing theme colour
            // defaults to 0, so it also gets dark.
            backgroundColor = ColorStateList.valueOf(hsv[2] > 0.5f
                    ? getResources().getColor(R.color.cardview_light_background)
                    : getResources().getColor(R.color.cardview_dark_background));
        }
        final float radius = a.getDimension(3, 0);

        float elevation = a.getDimension(4, 0);
        float maxElevation = a.getDimension(5, 0);
        useCompatPadding = a.getBoolean(7, false);
        // Corner-overlap prevention defaults to on and compat padding to off.
        preventCornerOverlap = a.getBoolean(6, true);
        int defaultPadding = a.getDimensionPixelSize(8, 0);
        // Index 8 is the shared default, and each side (10 left, 12 top, 11 right, 9 bottom)
        // overrides it only if set. For example, a default of 16px with only index 10 set to 4px
        // gives 4, 16, 16, 16.
        contentPadding.left = a.getDimensionPixelSize(10, defaultPadding);
        contentPadding.top = a.getDimensionPixelSize(12, defaultPadding);
        contentPadding.right = a.getDimensionPixelSize(11, defaultPadding);
        contentPadding.bottom = a.getDimensionPixelSize(9, defaultPadding);
        // Max elevation is raised to at least the elevation, so elevation 8 with max 4 becomes max
        // 8; the implementation never receives a max below the elevation.
        if (elevation > maxElevation) {
            maxElevation = elevation;
        }

        // These values are stored in the fields only; the View's own minimum size is set only
        // through setMinimumWidth and setMinimumHeight.
        minWidth = a.getDimensionPixelSize(0, 0);
        minHeight = a.getDimensionPixelSize(1, 0);
        a.recycle();
        // Runs last, after every field and the delegate are ready, because initialize is given the
        // delegate.
        CARD_VIEW_IMPL.initialize(cardViewDelegate, context, backgroundColor, radius, elevation, maxElevation);
    }

    /**
     * Applies padding through the base class, bypassing the no-op {@link #setPadding(int, int, int, int)}.
     */
    public static void superSetPadding(CardViewConstraintLayout layout, int left, int top, int right, int bottom) {
        // The only route for padding changes, because this class's own setPadding ignores all
        // calls.
        layout.callSuperSetPadding(left, top, right, bottom);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // NO OP
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        // NO OP
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    /**
     * Updates whether extra padding is added to the content to avoid overlaps with the rounded corners.
     */
    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        // Equal values return early, so repeated calls don't notify the implementation again.
        if (preventCornerOverlap != this.preventCornerOverlap) {
            this.preventCornerOverlap = preventCornerOverlap;
            CARD_VIEW_IMPL.onPreventCornerOverlapChanged(cardViewDelegate);
        }
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    /**
     * Updates whether padding is added to the content area to make room for the shadows.
     */
    public void setUseCompatPadding(boolean useCompatPadding) {
        if (this.useCompatPadding != useCompatPadding) {
            this.useCompatPadding = useCompatPadding;
            CARD_VIEW_IMPL.onCompatPaddingChanged(cardViewDelegate);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Grow bounded measure specs to the minimum size the card implementation needs
        if (!(CARD_VIEW_IMPL instanceof CardViewApi21)) {
            // Only EXACTLY and AT_MOST specs are raised, and they keep their mode. An AT_MOST 100
            // spec with a minimum width of 120.3 becomes AT_MOST 121 after the ceil; UNSPECIFIED
            // passes through unchanged.
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            switch (widthMode) {
                case MeasureSpec.EXACTLY:
                case MeasureSpec.AT_MOST:
                    final int minWidth = (int) Math.ceil(CARD_VIEW_IMPL.getMinWidth(cardViewDelegate));
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(minWidth, MeasureSpec.getSize(widthMeasureSpec)), widthMode);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    // Do nothing
                    break;
            }
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            switch (heightMode) {
                case MeasureSpec.EXACTLY:
                case MeasureSpec.AT_MOST:
                    final int minHeight = (int) Math.ceil(CARD_VIEW_IMPL.getMinHeight(cardViewDelegate));
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(minHeight, MeasureSpec.getSize(heightMeasureSpec)), heightMode);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    // Do nothing
                    break;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setCardBackgroundColor(@ColorInt int color) {
        // Wraps the single colour as a ColorStateList, so both overloads reach the implementation
        // the same way.
        CARD_VIEW_IMPL.setBackgroundColor(cardViewDelegate, ColorStateList.valueOf(color));
    }

    public void setCardBackgroundColor(@Nullable ColorStateList color) {
        CARD_VIEW_IMPL.setBackgroundColor(cardViewDelegate, color);
    }

    public void setCardElevation(float elevation) {
        CARD_VIEW_IMPL.setElevation(cardViewDelegate, elevation);
    }

    /**
     * Updates the padding of the content inside the card.
     *
     * @param left   The left padding in pixels.
     * @param top    The top padding in pixels.
     * @param right  The right padding in pixels.
     * @param bottom The bottom padding in pixels.
     */
    public void setContentPadding(@Px int left, @Px int top, @Px int right, @Px int bottom) {
        // All four sides are stored before updatePadding, so the implementation is only called
        // once the new values are in place.
        contentPadding.set(left, top, right, bottom);
        CARD_VIEW_IMPL.updatePadding(cardViewDelegate);
    }

    public void setMaxCardElevation(float maxElevation) {
        CARD_VIEW_IMPL.setMaxElevation(cardViewDelegate, maxElevation);
    }

    /**
     * Minimum sizes come from attributes 1 and 0 or from the setters below; the setters also pass
     * the value on to View.
     */
    public int minHeight;
    public int minWidth;

    @Override
    public void setMinimumWidth(int minWidth) {
        this.minWidth = minWidth;
        super.setMinimumWidth(minWidth);
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        this.minHeight = minHeight;
        super.setMinimumHeight(minHeight);
    }

    public void setRadius(float radius) {
        CARD_VIEW_IMPL.setRadius(cardViewDelegate, radius);
    }

    private void callSuperSetPadding(int left, int top, int right, int bottom) {
        // Calls View's padding directly, skipping this class's no-op override.
        super.setPadding(left, top, right, bottom);
    }
}
