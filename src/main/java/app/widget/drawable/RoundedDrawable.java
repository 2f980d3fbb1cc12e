/*
 * Draws a rounded rectangle whose paint colour follows the drawable state, and gives the same
 * shape as its outline so shadows and clipping match.
 */
package app.widget.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rectangle with rounded corners filled with the colour the colour list gives the drawable's
 * state.
 */
public final class RoundedDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final ColorStateList color;
    private final float radius;
    /**
     * -1 means no alpha has been set, and onStateChange then keeps the colour's own alpha.
     */
    private int alpha = -1;

    public RoundedDrawable(ColorStateList color, float radius) {
        this.color = color;
        this.radius = radius;
        // The starting colour is the one for the current state, or the list's default colour.
        this.paint.setColor(color.getColorForState(getState(), color.getDefaultColor()));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(this.bounds, this.radius, this.radius, this.paint);
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Drawing uses this float copy of the bounds, while getOutline reads getBounds directly.
        this.bounds.set(rect);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), this.radius);
    }

    @Override
    public boolean isStateful() {
        return this.color.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int newColor = this.color.getColorForState(state, this.color.getDefaultColor());
        // Returning false when the colour is unchanged tells the framework that no redraw is
        // needed.
        if (newColor == this.paint.getColor()) {
            return false;
        }
        this.paint.setColor(newColor);
        // setColor also replaces the alpha, so a set alpha is put back: after setAlpha(128), a
        // state change to an opaque colour still draws at 128.
        if (this.alpha >= 0) {
            this.paint.setAlpha(this.alpha);
        }
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
