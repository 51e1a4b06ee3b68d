package com.ixvevel.chuji.manager;

import android.content.Context;
import android.content.res.Resources;

/**
 * 导航栏工具
 */
public class NavBarUtils {

    /**
     * Height in px of the system navigation bar, 0 when the device has none.
     */
    public static int getNavBarHeight(Context context) {
        Resources resources = context.getResources();
        int showId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // A device that reports config_showNavigationBar false has no bar. When the flag is
        // absent, the height lookup decides.
        if (showId > 0 && !resources.getBoolean(showId)) {
            return 0;
        }
        int heightId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // 0 when the system dimension is missing.
        return heightId > 0 ? resources.getDimensionPixelSize(heightId) : 0;
    }
}
