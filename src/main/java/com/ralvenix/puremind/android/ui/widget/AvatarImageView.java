/*
 * Draws its image as a circle that is center-cropped into the largest square centered inside the
 * padded area. Each setImage override first lets the superclass store the image, then turns the
 * current drawable into a bitmap, and updateShader builds a BitmapShader whose matrix scales and
 * offsets that bitmap into the square. onDraw paints one circle with that shader instead of the
 * usual ImageView drawing. updateShader also runs on size changes and does nothing while both
 * width and height are zero, so the shader is built once the view is measured.
 */
package com.ralvenix.puremind.android.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

public final class AvatarImageView extends AppCompatImageView {
    /**
     * Forced in every constructor through super.setScaleType.
     */
    public static final ImageView.ScaleType SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
    /**
     * Used only when a non-bitmap drawable has to be drawn into a new bitmap.
     */
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    public Bitmap bitmap;
    public final RectF drawableRect = new RectF();
    public BitmapShader bitmapShader;
    public int bitmapHeight;
    public int bitmapWidth;
    public final Matrix shaderMatrix = new Matrix();
    /**
     * Half the shorter side of drawableRect, which is a square, so this equals half its width.
     */
    public float drawableRadius;
    public final Paint bitmapPaint = new Paint();

    public AvatarImageView(Context context) {
        super(context, null, 0);
        super.setScaleType(SCALE_TYPE);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        super.setScaleType(SCALE_TYPE);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setScaleType(SCALE_TYPE);
    }

    /**
     * A BitmapDrawable's own bitmap is reused; any other drawable is drawn into a new bitmap at
     * its intrinsic size, and a failure leaves no bitmap. For example, an intrinsic size of -1
     * makes createBitmap throw IllegalArgumentException.
     */
    public final void loadBitmapFromDrawable() {
        Bitmap bitmap;
        Drawable drawable = getDrawable();
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                try {
                    Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                    Canvas canvas = new Canvas(createBitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    bitmap = createBitmap;
                } catch (Exception e) {
                    bitmap = null;
                }
            }
            this.bitmap = bitmap;
            updateShader();
            return;
        }
        // With no drawable the bitmap is cleared, so onDraw draws nothing.
        this.bitmap = null;
        updateShader();
    }

    // Scales the bitmap so it fills the centered square and crops the overflow evenly.
    public final void updateShader() {
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }
        // The old shader is kept, but onDraw checks the bitmap first, so nothing is painted.
        if (this.bitmap == null) {
            invalidate();
            return;
        }
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        this.bitmapShader = new BitmapShader(this.bitmap, tileMode, tileMode);
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setShader(this.bitmapShader);
        this.bitmapHeight = this.bitmap.getHeight();
        this.bitmapWidth = this.bitmap.getWidth();
        RectF rectF = this.drawableRect;
        // Example: a 200x120 view without padding gives min 120 and left offset (200-120)/2 = 40,
        // so the rect is 40..160 by 0..120 and the radius is 60.
        int width = (getWidth() - getPaddingLeft()) - getPaddingRight();
        int height = (getHeight() - getPaddingTop()) - getPaddingBottom();
        int min = Math.min(width, height);
        float paddingLeft = (((float) (width - min)) / 2.0f) + ((float) getPaddingLeft());
        float paddingTop = (((float) (height - min)) / 2.0f) + ((float) getPaddingTop());
        rectF.set(new RectF(paddingLeft, paddingTop, ((float) min) + paddingLeft, ((float) min) + paddingTop));
        this.drawableRadius = Math.min(this.drawableRect.height() / 2.0f, this.drawableRect.width() / 2.0f);
        this.shaderMatrix.set(null);
        float dy = 0.0f;
        float dx;
        float scale;
        // Compares aspect ratios by cross-multiplying instead of dividing. Example: a 120x120 rect
        // and a 300x200 bitmap give 120*300 - 120*200 = 12000 > 0, so the scale is 120/200 = 0.6.
        // The scaled width is then 180 and dx is (120-180)*0.5 = -30, cropping the sides evenly.
        if ((this.drawableRect.height() * ((float) this.bitmapWidth)) - (this.drawableRect.width() * ((float) this.bitmapHeight)) > 0.0f) {
            scale = this.drawableRect.height() / ((float) this.bitmapHeight);
            dx = (this.drawableRect.width() - (((float) this.bitmapWidth) * scale)) * 0.5f;
        } else {
            scale = this.drawableRect.width() / ((float) this.bitmapWidth);
            dy = (this.drawableRect.height() - (((float) this.bitmapHeight) * scale)) * 0.5f;
            dx = 0.0f;
        }
        this.shaderMatrix.setScale(scale, scale);
        Matrix matrix = this.shaderMatrix;
        RectF rectF2 = this.drawableRect;
        // Offsets are adjusted by 0.5 and truncated to whole pixels before being shifted by the
        // rect's top-left corner; for example, a dx of 12.6 becomes 13.
        matrix.postTranslate(rectF2.left + ((float) ((int) (dx + 0.5f))), rectF2.top + ((float) ((int) (dy + 0.5f))));
        // Maps bitmap pixels into the rect so the circle samples the cropped, centered area.
        this.bitmapShader.setLocalMatrix(this.shaderMatrix);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.bitmap != null) {
            // super.onDraw is not called, so only the shader circle appears and the corners
            // outside it stay transparent.
            canvas.drawCircle(this.drawableRect.centerX(), this.drawableRect.centerY(), this.drawableRadius, this.bitmapPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds the crop and radius for the new size.
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // super runs first so that getDrawable returns the new image when the bitmap is reloaded;
        // the other three setters keep the same order.
        super.setImageBitmap(bm);
        loadBitmapFromDrawable();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        loadBitmapFromDrawable();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        loadBitmapFromDrawable();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        loadBitmapFromDrawable();
    }
}
