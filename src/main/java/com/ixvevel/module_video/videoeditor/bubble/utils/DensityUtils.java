/*
 * Converts dp to pixels by the display density; for example, 10 dp at density 2.0 gives 20.0.
 */
package com.ixvevel.module_video.videoeditor.bubble.utils;

import android.content.Context;

public class DensityUtils {

    public static float dp2px(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
