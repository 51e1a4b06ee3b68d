// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide): a highlighted area of a guide page.
package com.app.hubert.guide.model;

import android.graphics.RectF;

public class HighLight {
    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    public final RectF rect;
    public final Shape shape;
    public final int round;

    public HighLight(RectF rect, Shape shape, int round) {
        this.rect = rect;
        this.shape = shape;
        this.round = round;
    }
}
