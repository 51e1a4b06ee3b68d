package com.ixvevel.module_base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Holds the application context (set once by the Application through init) and small app helpers.
 */
public final class Utils {

    private static Context context;
    private static long lastClickTime;

    public static void init(Context context) {
        // Only the application context is kept, so no activity is held past its life.
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        // Any helper used before init fails here rather than with a null context later.
        if (context == null) {
            throw new IllegalStateException("Utils.init(context) was not called");
        }
        return context;
    }

    /**
     * True for a second click within 500 ms of the last one.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // Every call records its time, so clicks 400 ms apart report every click after the first
        // as fast.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string when the package lookup fails.
            return "";
        }
    }
}
