/*
 * Draws each bitmap of the picker as a square centred in its slot, scaled into place with bitmap
 * filtering through one shared paint and rectangle.
 */
package com.ixvevel.chuji.widget.scrollpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * 图片滚动选择器：每项图片居中画成正方形，选中项比其它项大
 */
public class BitmapScrollPicker extends ScrollPickerView<Bitmap> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();

    public BitmapScrollPicker(Context context) {
        super(context);
    }

    public BitmapScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawItem(Canvas canvas, Bitmap item, Rect bounds, boolean selected) {
        // A null or recycled bitmap leaves its slot blank.
        if (item == null || item.isRecycled()) {
            return;
        }
        // For a 120×200 slot the shorter side is 120, so the selected square is 108 pixels and the
        // others 78.
        int size = (int) (Math.min(bounds.width(), bounds.height()) * (selected ? 0.9f : 0.65f));
        int cx = bounds.centerX();
        int cy = bounds.centerY();
        dst.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawBitmap(item, null, dst, paint);
    }
}
