/*
 * While attached to a window, scrolls itself forward every 16 ms by 2 pixels along each axis that
 * can still move forward. It stops when detached.
 */
package com.ixvevel.chuji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动的列表：在窗口中时每 16ms 向前滚动几像素（还能滚时），离开窗口时停下
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long INTERVAL = 16L;
    private static final int STEP = 2;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // An axis that can no longer scroll forward gets a step of 0, so at the end of the
            // list the view holds still. The task still reposts itself on every tick.
            scrollBy(canScrollHorizontally(1) ? STEP : 0, canScrollVertically(1) ? STEP : 0);
            postDelayed(this, INTERVAL);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The task is started on attach and removed on detach. This pairing keeps the loop from
        // running while the view is off screen.
        postDelayed(pollTask, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(pollTask);
        super.onDetachedFromWindow();
    }
}
