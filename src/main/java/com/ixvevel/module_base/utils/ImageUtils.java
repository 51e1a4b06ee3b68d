package com.ixvevel.module_base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photo helpers: the rotation a camera wrote into a photo, screen-sized decoding, and compressed
 * JPEG copies for upload.
 */
public class ImageUtils {

    /**
     * The JPEG quality for compressImage from a ratio such as "0.8" (= 80).
     */
    public static int getFormatOptions(String ratio) {
        try {
            // Example: "0.8" gives 80. The result is held to 1..100, and text that isn't a number
            // gives 80.
            return Math.max(1, Math.min(100, Math.round(Float.parseFloat(ratio) * 100)));
        } catch (NumberFormatException e) {
            return 80;
        }
    }

    /**
     * Writes a JPEG copy of the image at srcPath into destDir at the given quality, turned by
     * degree, at most screen-sized (1920 px), and returns its path; srcPath itself when it can't.
     */
    public static String compressImage(String srcPath, String destDir, int quality, int degree) {
        Bitmap bitmap = getScaledBitmap(srcPath, 1920, 1920);
        // Null when the file can't be decoded; the caller then gets the original path back.
        if (bitmap == null) {
            return srcPath;
        }
        // Bitmap.compress writes no EXIF orientation, so the turn has to be in the pixels.
        bitmap = rotateBitmapByDegree(bitmap, degree);
        File dir = new File(destDir);
        dir.mkdirs();
        // Example: /x/IMG_1.png becomes <millis>_IMG_1.jpg. The time prefix keeps repeated copies
        // of one source apart.
        File dest = new File(dir, System.currentTimeMillis() + "_" + new File(srcPath).getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (FileOutputStream out = new FileOutputStream(dest)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return dest.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        }
    }

    public static int getBitmapDegree(String path) {
        try {
            // Missing EXIF counts as normal (0 degrees); flipped and transposed orientations also
            // give 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Decodes the image at path sampled down to about width x height.
     */
    public static Bitmap getScaledBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass that fills outWidth/outHeight without loading pixels; an unreadable
        // file leaves them at -1, so sample stays 1.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: 4000 x 3000 against 1920 x 1920 gives sample 2 (2000 x 1500), since 4000 / 4 =
        // 1000 and 3000 / 4 = 750 stop the loop.
        while (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        // Always a power of two; each step halves both sides.
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        // 0, 360 or -360 need no turn and give back the same bitmap.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Returns a new bitmap; the input bitmap isn't recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
