package com.ixvevel.chuji.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the status bar area of a window whose status bar is translucent, by laying a view of the
 * status bar's height over the top of the decor view.
 */
public class StatusBarTinter {

    private final View tintView;

    public StatusBarTinter(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Stays 0 if the system dimension is missing, which makes the strip invisible.
        int height = 0;
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = activity.getResources().getDimensionPixelSize(resId);
        }
        tintView = new View(activity);
        // FrameLayout parameters work because the decor view is a FrameLayout. Gravity TOP pins
        // the strip to the top edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        // Added last, so it draws over the content beneath it.
        decorView.addView(tintView);
    }

    /**
     * Takes a colour int, not a resource id.
     */
    public void setTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
