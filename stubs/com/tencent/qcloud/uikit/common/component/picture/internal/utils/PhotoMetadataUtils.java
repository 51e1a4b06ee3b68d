// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): PhotoMetadataUtils: the size to show a picture at, fitted to the screen width.
package com.tencent.qcloud.uikit.common.component.picture.internal.utils;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.InputStream;

public final class PhotoMetadataUtils {

    public static Point getBitmapSize(Uri uri, Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (Exception e) {
            // not a local picture: fall back to a square
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return new Point(metrics.widthPixels, metrics.widthPixels);
        }
        float scale = (float) metrics.widthPixels / bounds.outWidth;
        return new Point(metrics.widthPixels, (int) (bounds.outHeight * scale));
    }
}
