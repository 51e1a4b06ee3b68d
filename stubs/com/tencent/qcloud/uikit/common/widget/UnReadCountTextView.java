// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): UnReadCountTextView, a count in a red round badge.
package com.tencent.qcloud.uikit.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class UnReadCountTextView extends TextView {
    public UnReadCountTextView(Context context) {
        this(context, null);
    }

    public UnReadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(1000);
        setBackground(badge);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}
