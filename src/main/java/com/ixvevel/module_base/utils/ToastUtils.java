/*
 * Each public method ends in the private show: on the main thread the toast appears at once; on
 * other threads it is posted to a handler bound to the main looper.
 */
package com.ixvevel.module_base.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows toasts on the main thread from any thread.
 */
public class ToastUtils {

    /**
     * Bound to the main looper, whichever thread loads the class first.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    /**
     * Toasts last either short or long: durations over 2 s show long.
     */
    public static void show(int resId, int durationMs) {
        // For example, 1500 ms becomes LENGTH_SHORT and 3000 ms becomes LENGTH_LONG; exactly 2000
        // ms stays short.
        show(Utils.getContext().getString(resId), durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    private static void show(final String text, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getContext(), text, duration).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Utils.getContext(), text, duration).show();
                }
            });
        }
    }
}
