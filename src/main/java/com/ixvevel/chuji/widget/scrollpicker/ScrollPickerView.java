/*
 * Horizontal looping picker that shows three items, with the middle one selected, and scrolls by
 * drag or by animation. Both paths feed pixel distances into moveBy, which keeps offset within
 * half an item width of zero and steps selectedPosition round the list. onDraw paints from those
 * two fields alone. settle snaps offset back to zero and reports the selection. Touch is refused
 * while the animation runs, so the two never move the strip at once.
 */
package com.ixvevel.chuji.widget.scrollpicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向循环滚动选择器：同时显示 VISIBLE_COUNT 项，中间一项为选中项；
 * 可拖动（setDisallowTouch(false) 时）或 autoScroll 自动滚动，停下时回调 OnSelectedListener
 */
public abstract class ScrollPickerView<T> extends View {

    private static final int VISIBLE_COUNT = 3;

    private List<T> data = new ArrayList<>();
    /**
     * Pixel shift of the strip from rest; moveBy keeps it in [-itemWidth/2, itemWidth/2).
     */
    private float offset;
    private int selectedPosition;
    private boolean disallowTouch;
    private float lastX;
    private ValueAnimator scroller;
    private OnSelectedListener onSelectedListener;
    private final Rect itemRect = new Rect();

    public ScrollPickerView(Context context) {
        this(context, null);
    }

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 在 bounds 中画出一项
     */
    protected abstract void drawItem(Canvas canvas, T item, Rect bounds, boolean selected);

    public void setData(List<T> data) {
        // A null list becomes an empty one, so later calls never meet null.
        this.data = data == null ? new ArrayList<T>() : data;
        invalidate();
    }

    public void setDisallowTouch(boolean disallowTouch) {
        this.disallowTouch = disallowTouch;
    }

    public boolean isScrolling() {
        return scroller != null && scroller.isRunning();
    }

    public void setSelectedPosition(int position) {
        // Any integer, negative included, is mapped into the list, and the strip is put back at
        // rest.
        selectedPosition = wrap(position);
        offset = 0;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    /**
     * 向前滚动 position 项，用时 duration 毫秒
     */
    public void autoScroll(int position, long duration) {
        // With nothing to draw or no width yet, the selection jumps straight to its target and is
        // reported at once.
        if (data.isEmpty() || getWidth() == 0) {
            selectedPosition = wrap(selectedPosition + position);
            notifySelected();
            return;
        }
        final float itemWidth = itemWidth();
        // Holds the previous animated value, so each frame moves only by the change since the last
        // one.
        final float[] last = {0};
        // Total distance in pixels: 5 items on a 300-pixel-wide view (itemWidth 100) animates 0 to
        // 500.
        scroller = ValueAnimator.ofFloat(0, position * itemWidth);
        scroller.setDuration(duration);
        scroller.setInterpolator(new DecelerateInterpolator());
        scroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                moveBy(value - last[0]);
                last[0] = value;
            }
        });
        scroller.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Snaps to the final item and reports it only after the animation ends.
                settle();
            }
        });
        scroller.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass on; during autoScroll it keeps a drag from fighting
        // the animation.
        if (disallowTouch || isScrolling() || data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag to the left gives a positive distance and moves the strip forward.
                moveBy(lastX - event.getX());
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return false;
    }

    /**
     * 正数向前（左移）滚动 distance 像素，每满一项宽度换一次选中项
     */
    private void moveBy(float distance) {
        float itemWidth = itemWidth();
        offset += distance;
        // With itemWidth 100, offset 40 plus a move of 30 is 70, which is at least 50, so offset
        // becomes -30 and the selection steps one forward; the loops also handle moves of several
        // items.
        while (offset >= itemWidth / 2) {
            offset -= itemWidth;
            selectedPosition = wrap(selectedPosition + 1);
        }
        while (offset < -itemWidth / 2) {
            offset += itemWidth;
            selectedPosition = wrap(selectedPosition - 1);
        }
        invalidate();
    }

    private void settle() {
        offset = 0;
        invalidate();
        notifySelected();
    }

    private void notifySelected() {
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(this, selectedPosition);
        }
    }

    /**
     * At least 1, so the loops in moveBy always end, even before layout gives a width.
     */
    private float itemWidth() {
        return Math.max(1f, getWidth() / (float) VISIBLE_COUNT);
    }

    private int wrap(int position) {
        int size = data.size();
        // Adding size after the remainder makes negatives positive: -1 in a list of 5 gives 4.
        return size == 0 ? 0 : ((position % size) + size) % size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float itemWidth = itemWidth();
        int half = VISIBLE_COUNT / 2;
        // One extra item on each side (i from -2 to 2) fills the edges while offset is non-zero.
        for (int i = -half - 1; i <= half + 1; i++) {
            // Item 0 lands in the middle third: at width 300 and offset 0 its left edge is 100.
            float left = (half + i) * itemWidth - offset;
            itemRect.set((int) left, 0, (int) (left + itemWidth), getHeight());
            drawItem(canvas, data.get(wrap(selectedPosition + i)), itemRect, i == 0);
        }
    }

    public interface OnSelectedListener {
        /**
         * position is already wrapped into the list.
         */
        void onSelected(ScrollPickerView scrollPickerView, int position);
    }
}
