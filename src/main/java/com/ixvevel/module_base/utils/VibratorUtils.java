/*
 * Starts a one-shot or patterned vibration, or cancels one, on the system vibrator found through
 * the given activity, or through the application context when the activity is null.
 */
package com.ixvevel.module_base.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * Vibration for call events.
 */
public class VibratorUtils {

    public static void Vibrate(Activity activity, long milliseconds) {
        Vibrator vibrator = vibrator(activity);
        // With no vibrator service, nothing happens.
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }

    public static void Vibrate(Activity activity, long[] pattern, boolean isRepeat) {
        Vibrator vibrator = vibrator(activity);
        if (vibrator != null) {
            // A repeat index of 0 loops the whole pattern until StopVibrate; -1 plays it once.
            vibrator.vibrate(pattern, isRepeat ? 0 : -1);
        }
    }

    public static void StopVibrate(Activity activity) {
        Vibrator vibrator = vibrator(activity);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    private static Vibrator vibrator(Activity activity) {
        Context context = activity != null ? activity : Utils.getContext();
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
