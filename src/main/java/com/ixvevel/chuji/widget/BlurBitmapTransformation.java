/*
 * Blurs an image for Glide. The image is shrunk to a quarter of its width and height, and its
 * pixel array then goes through three passes of box blur, each one horizontal and then vertical,
 * with a radius of 6. The small bitmap is returned as the result. equals, hashCode and the disk
 * cache key all rest on the constant ID, so every instance shares the same cache entries.
 */
package com.ixvevel.chuji.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 模糊变换：先缩小再做几遍盒式模糊
 */
public class BlurBitmapTransformation extends BitmapTransformation {

    private static final String ID = "com.ixvevel.chuji.widget.BlurBitmapTransformation";
    private static final int SAMPLING = 4;
    private static final int RADIUS = 6;

    public BlurBitmapTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // max(1, …) keeps each side at least one pixel: a 3-pixel-wide image would give 0 and
        // becomes 1.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // The horizontal step writes into buffer and the vertical step writes back into pixels, so
        // after each pass the current result is in pixels again.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, true);
            boxBlur(buffer, pixels, width, height, false);
        }
        // createScaledBitmap can return the source itself when the size does not change. In that
        // case the bitmap is copied, so Glide's input bitmap is never written to.
        Bitmap result = small.isMutable() && small != toTransform ? small : small.copy(Bitmap.Config.ARGB_8888, true);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * 沿一个方向对每个像素取半径 RADIUS 内的平均值
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is cut off at the edges, and count holds the real number of samples.
                // At i = 0 it covers k = 0 to 6 (7 samples); in the middle it covers 13.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int c = in[horizontal ? line * width + k : k * width + line];
                    // An unsigned shift keeps alpha in the range 0 to 255, because the color's
                    // sign bit would otherwise spread into it. Each sum is at most 13 × 255, so it
                    // cannot overflow.
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    count++;
                }
                out[horizontal ? line * width + i : i * width + line] =
                        (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // The transformation has no parameters, so any two instances count as equal for caching.
        return o instanceof BlurBitmapTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
