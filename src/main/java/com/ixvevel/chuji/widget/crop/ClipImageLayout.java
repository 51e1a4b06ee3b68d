/*
 * Stacks a full-size ImageView, moved by one shared Matrix, under a BorderView that dims
 * everything outside a centred square. onSizeChanged sizes the square, and fitImage resets the
 * matrix so the bitmap just covers it. Touch events then drag the matrix with one finger or scale
 * it around the pinch focus. clip renders the ImageView into a bitmap offset by the square's
 * corner, so the result holds exactly the pixels inside the frame.
 */
package com.ixvevel.chuji.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 裁剪头像：图片可拖动、双指缩放，中间的正方形框内为裁剪结果（clip）
 */
public class ClipImageLayout extends RelativeLayout {

    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    /**
     * Crop square in this layout's coordinates; it stays empty until the first size change.
     */
    private final Rect clipRect = new Rect();
    private final ScaleGestureDetector scaleDetector;
    private final int horizontalPadding;
    private Bitmap bitmap;
    private float lastX;
    private float lastY;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 20 dp margin kept on the left and right of the square.
        horizontalPadding = (int) (20 * getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new BorderView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales around the fingers' focus point and compounds on the existing matrix, so
                // earlier panning and zoom are kept.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        // Does nothing before layout, while clipRect is still empty; onSizeChanged fits the image
        // later.
        fitImage();
    }

    /**
     * 框内的图像
     */
    public Bitmap clip() {
        // Each side is at least 1 because Bitmap.createBitmap rejects zero dimensions, which is
        // what clipRect has before the first layout.
        Bitmap result = Bitmap.createBitmap(Math.max(1, clipRect.width()), Math.max(1, clipRect.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Shifts drawing so the square's top-left corner lands at the result's origin.
        canvas.translate(-clipRect.left, -clipRect.top);
        imageView.draw(canvas);
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The side is the smaller of the padded width and the full height. Example: 1080 by 1920
        // with 60 px padding gives side 960 and rect 60, 480, 1020, 1440.
        int side = Math.min(w - 2 * horizontalPadding, h);
        clipRect.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        fitImage();
    }

    /**
     * 缩放到正好盖住裁剪框，居中
     */
    private void fitImage() {
        if (bitmap == null || clipRect.isEmpty()) {
            return;
        }
        // Taking the larger ratio makes the image cover the square in both directions. Example: a
        // 2000 by 1000 bitmap into a 960 square gives max(0.48, 0.96) = 0.96, so the scaled image
        // is 1920 by 960.
        float scale = Math.max(clipRect.width() / (float) bitmap.getWidth(), clipRect.height() / (float) bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centres the scaled bitmap on the square; in the example, x = 540 - 960 = -420 and y =
        // 960 - 480 = 480.
        matrix.postTranslate(clipRect.centerX() - bitmap.getWidth() * scale / 2, clipRect.centerY() - bitmap.getHeight() * scale / 2);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the scale detector first, so it can track pinches alongside the drag
        // handling below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and outside a pinch, so a scale gesture does not also
                // move the image.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageView.setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the drag restarts from a finger that stays down (index 1 if
                // the lifted one was 0, else 0), which avoids a jump on the next move.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
        }
        // Consumes every event so that the move events following the down event keep arriving.
        return true;
    }

    /**
     * 框外半透明遮罩和白色边框
     */
    private class BorderView extends View {
        private final Paint maskPaint = new Paint();
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mask = new Path();

        BorderView(Context context) {
            super(context);
            maskPaint.setColor(0xAA000000);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mask.reset();
            // An even-odd fill of the outer and inner rectangles paints only the area between
            // them, leaving the square undimmed.
            mask.setFillType(Path.FillType.EVEN_ODD);
            mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            mask.addRect(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom, Path.Direction.CW);
            canvas.drawPath(mask, maskPaint);
            canvas.drawRect(clipRect, borderPaint);
        }
    }
}
