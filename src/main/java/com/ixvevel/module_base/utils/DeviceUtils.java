/*
 * Reads screen sizes in pixels in two ways. screenWidth and screenHeight use the resources'
 * display metrics, while the getReal methods ask the default display for its real metrics.
 */
package com.ixvevel.module_base.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes in px: the app area (screenWidth/screenHeight) and the whole display (getReal*).
 */
public class DeviceUtils {

    public static int screenWidth(Context context) {
        // The resources' metrics can leave out space taken by system bars, so this can be smaller
        // than getRealWidth.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getRealWidth(Context context) {
        return realMetrics(context).widthPixels;
    }

    public static int getRealHeight(Context context) {
        return realMetrics(context).heightPixels;
    }

    private static DisplayMetrics realMetrics(Context context) {
        // A new DisplayMetrics is filled on every call, so repeated calls pick up rotation
        // changes.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
