/*
 * A self-timed spinner: a Runnable posted every 80 ms advances mStep and redraws, and onDraw
 * shades the twelve rotated spokes by how far each lies behind mStep. The timer runs only between
 * attach and detach. The size set in pixels becomes the measured size unless the parent's spec
 * overrides it.
 */
package com.ixvevel.module_base.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Spinner of twelve spokes whose brightest spoke steps round while the view is shown.
 */
public class CustomLoadingView extends View {

    private static final int SPOKES = 12;
    private static final long FRAME_MS = 80;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSize;
    private int mStep;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // mStep counts 0 to 11 and then wraps back to 0.
            mStep = (mStep + 1) % SPOKES;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public CustomLoadingView(Context context) {
        super(context);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        setColor(Color.WHITE);
        setSize((int) (32 * context.getResources().getDisplayMetrics().density));
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * Width and height of the spinner in pixels.
     */
    public void setSize(int size) {
        mSize = size;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mSize, widthMeasureSpec), resolveSize(mSize, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the tick first keeps a re-attach from queueing a second one that would double
        // the speed.
        removeCallbacks(mTick);
        postDelayed(mTick, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // The stroke is a sixth of the radius: a 96-pixel view gives radius 48 and 8-pixel spokes.
        mPaint.setStrokeWidth(radius / 6f);
        // The colour's own alpha is saved here and restored below, so the per-spoke fading does
        // not overwrite what setColor set.
        int alpha = mPaint.getAlpha();
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        // With mStep 3, spoke 3 gets alpha 255, spoke 2 gets 234, and spoke 4, eleven steps
        // behind, gets 22.
        for (int i = 0; i < SPOKES; i++) {
            // The spoke at mStep is opaque and the ones behind it fade out.
            mPaint.setAlpha(255 - ((mStep - i + SPOKES) % SPOKES) * 255 / SPOKES);
            // Each spoke runs from half the radius outward, and stops half a stroke short of the
            // edge so its round cap stays inside the view.
            canvas.drawLine(0, -radius / 2f, 0, -radius + mPaint.getStrokeWidth() / 2f, mPaint);
            canvas.rotate(360f / SPOKES);
        }
        canvas.restore();
        mPaint.setAlpha(alpha);
    }
}
