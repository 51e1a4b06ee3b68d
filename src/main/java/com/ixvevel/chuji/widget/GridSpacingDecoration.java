/*
 * Passes the span count and a 3 dp gap, converted to pixels, to GridSpacingItemDecoration. The
 * final flag is true only for BOTH, so a null mode gives false.
 */
package com.ixvevel.chuji.widget;

import android.content.Context;

import com.ixvevel.chuji.widget.decoration.GridSpacingItemDecoration;

/**
 * 网格间距，间距为 3dp；BOTH 表示列间、行间和四周都留间距
 */
public class GridSpacingDecoration extends GridSpacingItemDecoration {

    public GridSpacingDecoration(Context context, int spanCount, SpacingMode mode) {
        super(spanCount, (int) (3 * context.getResources().getDisplayMetrics().density), mode == SpacingMode.BOTH);
    }

    public enum SpacingMode {
        BOTH
    }
}
