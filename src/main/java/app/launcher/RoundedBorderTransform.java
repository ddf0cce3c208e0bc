/*
 * Glide transformation that center-crops the bitmap, then redraws it with rounded corners and an
 * optional border stroke. The radius and border width are given in dp and scaled by screen density
 * once, in the constructor. equals, hashCode and the disk cache key all come from one key string,
 * so Glide treats transforms with the same radius, color and width as the same and caches their
 * output separately from any others.
 */
package app.launcher;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class RoundedBorderTransform extends CenterCrop {

    /**
     * 圆角
     */
    public float radius = 0f;
    public Paint borderPaint;

    /**
     * @param roundingRadius 圆角半径
     */
    public RoundedBorderTransform(int roundingRadius, int borderColor, int borderWidth) {
        // 圆角半径和边框宽度按屏幕密度换算
        this.radius = Resources.getSystem().getDisplayMetrics().density * roundingRadius;
        float width = Resources.getSystem().getDisplayMetrics().density * borderWidth;
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(width);
        // SRC_IN keeps the stroke only where the rounded image already has pixels, so the half of
        // the stroke lying outside the rounded shape is clipped away.
        borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }


    public final Bitmap applyRoundedBorder(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled bitmap of the same size when one is available, otherwise allocates a new
        // one.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The shader paints the source through the rounded rectangle, so the corners outside the
        // radius stay transparent.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        if (borderPaint != null) {
            canvas.drawRoundRect(rectF, radius, radius, borderPaint);
        }
        return bitmap;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Log.e("transform", "---------------");
        // CenterCrop runs first, so the rounding and border apply to the already cropped,
        // output-sized bitmap.
        return applyRoundedBorder(pool, super.transform(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(keyString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedBorderTransform && keyString().equals(((RoundedBorderTransform) o).keyString());
    }

    @Override
    public int hashCode() {
        return keyString().hashCode();
    }

    private String keyString() {
        // Combines the scaled radius, the border color int and the stroke width; any change in one
        // of them gives a different key, and so a different cache entry.
        return "app.launcher.RoundedBorderTransform:" + radius + ":"
                + (borderPaint == null ? "none" : borderPaint.getColor() + ":" + borderPaint.getStrokeWidth());
    }
}
