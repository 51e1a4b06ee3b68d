/*
 * Holds a diamond count and a charm count as ints. Each reads 0 until set, and nothing here
 * updates them.
 */
package com.ixvevel.chuji.entity.my;

/**
 * 实时魅力值，钻石数量
 */

public class RealTimeUserInfo {

    private int diamonds;
    private int charms;

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public int getCharms() {
        return charms;
    }

    public void setCharms(int charms) {
        this.charms = charms;
    }
}
