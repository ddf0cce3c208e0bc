// Stand-in for the face/OCR SDK's bitmap helpers: crop to a rectangle given in fractions, scale to a longest side.
package com.dtf.face.utils;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class MiscUtil {

    public static Bitmap cropBitmap(Bitmap bitmap, RectF rect) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        return Bitmap.createBitmap(bitmap, (int) (rect.left * w), (int) (rect.top * h), (int) (rect.width() * w), (int) (rect.height() * h));
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int maxSide) {
        float scale = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
