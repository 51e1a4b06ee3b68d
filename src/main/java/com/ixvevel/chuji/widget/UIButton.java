/*
 * Sets the button's fill color. A background that is already a GradientDrawable only has its color
 * changed, and any other background is replaced by a solid shape with 4 dp corners.
 */
package com.ixvevel.chuji.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 可由数据绑定设置填充色（solidColor）的按钮
 */
public class UIButton extends AppCompatButton {

    public UIButton(Context context) {
        super(context);
    }

    public UIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 填充色：背景是形状时只换颜色，保留圆角和描边；否则换成圆角的纯色背景
     */
    public void setQfSolidColor(int color) {
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
            return;
        }
        GradientDrawable solid = new GradientDrawable();
        solid.setColor(color);
        solid.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(solid);
    }
}
