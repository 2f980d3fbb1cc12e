/*
 * Keeps each card's shape in one RoundRectDrawable that initialize installs as the card background
 * and that every other method reaches through background(), so initialize must run before them.
 * The drawable's padding field doubles as the stored max elevation: setMaxElevation writes it
 * together with the two padding flags and then recomputes the view's padding. horizontalPadding
 * and verticalPadding serve both updatePadding and the drawable's own inset, so the space reserved
 * around the card and the space left undrawn come out equal.
 */
package app.meditation.android.core.ui.widget.cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws a card with the platform's own elevation shadow: a rounded background drawable whose
 * outline the view clips to. With compat padding the background is inset to leave room for the
 * shadow inside the view's bounds.
 */
public final class CardViewApi21 implements CardViewImpl {
    /** cos(45°): the share of the corner radius that stays outside the inscribed content. */
    public static final double COS_45 = Math.cos(Math.toRadians(45));
    /** The shadow below a card is this much larger than the one at its sides. */
    public static final float SHADOW_MULTIPLIER = 1.5f;

    @Override
    public void initialize(CardViewDelegate cardView, Context context, ColorStateList backgroundColor,
                           float radius, float elevation, float maxElevation) {
        // The drawable must be installed first, since setMaxElevation below casts the card
        // background back to RoundRectDrawable.
        cardView.setCardBackground(new RoundRectDrawable(backgroundColor, radius));
        View view = cardView.getCardView();
        // Clipping follows the drawable's getOutline, so children are cut to the same rounded,
        // inset rectangle that is drawn.
        view.setClipToOutline(true);
        view.setElevation(elevation);
        setMaxElevation(cardView, maxElevation);
    }

    @Override
    public void setRadius(CardViewDelegate cardView, float radius) {
        background(cardView).setRadius(radius);
    }

    @Override
    public void initStatic() {
    }

    @Override
    public void setMaxElevation(CardViewDelegate cardView, float maxElevation) {
        // The flags are read now from the card, so the inset matches the current compat padding
        // and corner settings.
        background(cardView).setPadding(maxElevation, cardView.getUseCompatPadding(), cardView.getPreventCornerOverlap());
        // This runs even when setPadding returned early, so the view padding is refreshed on every
        // call.
        updatePadding(cardView);
    }

    @Override
    public float getMinWidth(CardViewDelegate cardView) {
        // Two corner radii side by side; a smaller size could not fit both rounded corners.
        return background(cardView).radius * 2;
    }

    @Override
    public float getMinHeight(CardViewDelegate cardView) {
        return background(cardView).radius * 2;
    }

    @Override
    public void setElevation(CardViewDelegate cardView, float elevation) {
        // Only the view's elevation changes; the inset and padding stay sized for the max
        // elevation.
        cardView.getCardView().setElevation(elevation);
    }

    @Override
    public void updatePadding(CardViewDelegate cardView) {
        if (!cardView.getUseCompatPadding()) {
            // Without compat padding the shadow is not given room inside the bounds, so only the
            // content padding remains.
            cardView.setShadowPadding(0, 0, 0, 0);
            return;
        }
        RoundRectDrawable background = background(cardView);
        boolean corners = cardView.getPreventCornerOverlap();
        // With max elevation 4 and radius 8 and corners prevented, 4 + 0.2929 × 8 = 6.34 rounds up
        // to 7; vertically 4 × 1.5 + 2.34 = 8.34 gives 9. Without corners they are 4 and 6.
        int hPadding = (int) Math.ceil(horizontalPadding(background.padding, background.radius, corners));
        int vPadding = (int) Math.ceil(verticalPadding(background.padding, background.radius, corners));
        cardView.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
    }

    @Override
    public void onCompatPaddingChanged(CardViewDelegate cardView) {
        // The stored max elevation is replayed unchanged so that setMaxElevation re-reads the
        // changed flag.
        setMaxElevation(cardView, background(cardView).padding);
    }

    @Override
    public void onPreventCornerOverlapChanged(CardViewDelegate cardView) {
        setMaxElevation(cardView, background(cardView).padding);
    }

    @Override
    public void setBackgroundColor(CardViewDelegate cardView, ColorStateList color) {
        background(cardView).setColor(color);
    }

    public static RoundRectDrawable background(CardViewDelegate cardView) {
        // The cast relies on initialize having set a RoundRectDrawable; any other background makes
        // it throw.
        return (RoundRectDrawable) cardView.getCardBackground();
    }

    public static float horizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }

    public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners
                ? (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius)
                : maxShadowSize * SHADOW_MULTIPLIER;
    }

    /** A round rectangle in one (state-dependent) color, inset by the shadow padding when asked. */
    public static final class RoundRectDrawable extends Drawable {
        /**
         * boundsF is where the card is drawn, boundsI the outline used for clipping and the
         * shadow; updateBounds keeps them equal when inset.
         */
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        public final RectF boundsF = new RectF();
        public final Rect boundsI = new Rect();
        public float radius;
        public float padding;
        /**
         * These mirror the card's useCompatPadding and preventCornerOverlap flags, as passed in by
         * setMaxElevation.
         */
        public boolean insetForPadding;
        public boolean insetForRadius = true;
        public ColorStateList background;

        public RoundRectDrawable(ColorStateList backgroundColor, float radius) {
            this.radius = radius;
            setColor(backgroundColor);
        }

        public void setColor(ColorStateList color) {
            // A null list becomes a single color 0, which is fully transparent; the paint then
            // takes the color for the current state.
            background = color == null ? ColorStateList.valueOf(0) : color;
            paint.setColor(background.getColorForState(getState(), background.getDefaultColor()));
            invalidateSelf();
        }

        public void setRadius(float radius) {
            // An unchanged radius skips the bounds recomputation and the redraw.
            if (radius == this.radius) {
                return;
            }
            this.radius = radius;
            updateBounds(null);
            invalidateSelf();
        }

        public void setPadding(float padding, boolean insetForPadding, boolean insetForRadius) {
            // Nothing changed, so the bounds and redraw are skipped.
            if (padding == this.padding && this.insetForPadding == insetForPadding && this.insetForRadius == insetForRadius) {
                return;
            }
            this.padding = padding;
            this.insetForPadding = insetForPadding;
            this.insetForRadius = insetForRadius;
            updateBounds(null);
            invalidateSelf();
        }

        public void updateBounds(Rect bounds) {
            if (bounds == null) {
                // Null means the drawable's current bounds, as used after a radius or padding
                // change.
                bounds = getBounds();
            }
            boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
            boundsI.set(bounds);
            if (insetForPadding) {
                float vInset = verticalPadding(padding, radius, insetForRadius);
                float hInset = horizontalPadding(padding, radius, insetForRadius);
                // Rounded up the same way updatePadding rounds, so bounds 0,0,100,100 with insets
                // 7 and 9 become 7,9,93,91, matching the view padding.
                boundsI.inset((int) Math.ceil(hInset), (int) Math.ceil(vInset));
                // The float rectangle takes the rounded integer one, so drawing and outline stay
                // identical.
                boundsF.set(boundsI);
            }
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            updateBounds(bounds);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(boundsF, radius, radius, paint);
        }

        @Override
        public void getOutline(Outline outline) {
            outline.setRoundRect(boundsI, radius);
        }

        @Override
        public boolean isStateful() {
            // True when the color list differs by state, so state changes reach onStateChange.
            return background.isStateful() || super.isStateful();
        }

        @Override
        public boolean onStateChange(int[] stateSet) {
            int color = background.getColorForState(stateSet, background.getDefaultColor());
            if (color == paint.getColor()) {
                // Returning false reports that nothing visible changed, so no redraw is needed.
                return false;
            }
            paint.setColor(color);
            return true;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Translucent, because the area outside the rounded corners is left undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
