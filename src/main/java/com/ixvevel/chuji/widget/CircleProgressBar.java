/*
 * Draws a faint ring and, over it, a white arc that starts at the top and runs clockwise in
 * proportion to progress on a 0 to 100 scale. setProgress animates from the current value to the
 * target over 3 seconds and cancels any animation still running. The listener is called only when
 * an animation ends on its own. reset cancels the animation and clears the ring.
 */
package com.ixvevel.chuji.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条：setProgress 以动画画到目标进度，画完回调 OnAnimationEndListener
 */
public class CircleProgressBar extends View {

    private static final long DURATION = 3000L;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private ValueAnimator animator;
    private OnAnimationEndListener onAnimationEndListener;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3 dp, for example 9 px at density 3.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public void setProgress(int target) {
        if (animator != null) {
            animator.cancel();
        }
        // The animation starts from the current progress, so an interrupted one carries on
        // smoothly: at 40 with a new target of 100, it animates from 40 to 100.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // This flag belongs to each animator. A cancelled ValueAnimator still calls
            // onAnimationEnd, and the flag keeps that call from reaching the listener.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && onAnimationEndListener != null) {
                    onAnimationEndListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    public void setOnAnimationEndListener(OnAnimationEndListener listener) {
        this.onAnimationEndListener = listener;
    }

    public void reset() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke width so the stroke is not clipped at the view's
        // edges.
        float half = progressPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // -90 degrees is the top of the circle. A progress of 25 gives a sweep of 90 degrees.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, progressPaint);
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }
}
