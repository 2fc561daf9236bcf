/*
 * onDraw turns the current drawable into a bitmap through toBitmap and scales it so its shorter
 * side fills the largest circle that fits inside the padding. It then centres the bitmap and
 * paints that circle with a BitmapShader. Nothing is drawn when there is no usable bitmap or no
 * room inside the padding. The paint and matrix fields are reused on every draw.
 */
package com.lm.youxianpin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that draws its picture as a circle, scaled to fill it (centre crop).
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Anti-aliased so the circle's edge is smooth; its shader is replaced on each draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = toBitmap(getDrawable());
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || w <= 0 || h <= 0) {
            return;
        }
        float diameter = Math.min(w, h);
        // The larger of the two ratios makes the bitmap cover the circle in both directions. For
        // example, a 200x100 bitmap in an 80 px circle scales by max(0.4, 0.8) = 0.8 to 160x80.
        // The height then fills the circle and the sides are cropped.
        float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        matrix.setScale(scale, scale);
        // Puts the scaled bitmap's centre on (cx, cy). With the numbers above, its top-left lands
        // at (cx - 80, cy - 40).
        matrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        // CLAMP repeats edge pixels past the bitmap. The cover scale above keeps the circle inside
        // the bitmap anyway.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(cx, cy, diameter / 2f, paint);
    }

    /**
     * Bitmap drawables are used as they are; any other drawable (Glide's, a colour, a shape) is
     * drawn into a bitmap of its own size, or of the view's size when it has none.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size, such as a ColorDrawable that reports -1, uses the
        // view's width and height instead.
        int bw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int bh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        // Before the first layout the view is 0x0, so such a drawable gives null and onDraw draws
        // nothing.
        if (bw <= 0 || bh <= 0) {
            return null;
        }
        // A new bitmap is made on every call for drawables that are not BitmapDrawables.
        Bitmap bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bw, bh);
        drawable.draw(canvas);
        return bitmap;
    }
}
