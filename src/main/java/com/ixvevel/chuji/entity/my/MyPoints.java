/*
 * Current points and level plus after_points and after_level, all read-only. Nothing here computes
 * one from another, such as the gap between points and after_points.
 */
package com.ixvevel.chuji.entity.my;

/**
 * 我的积分和等级
 */
public class MyPoints {
    private int points;
    private String level;
    private int after_points;
    private String after_level;

    public int getPoints() {
        return points;
    }

    public String getLevel() {
        return level;
    }

    public int getAfter_points() {
        return after_points;
    }

    public String getAfter_level() {
        return after_level;
    }
}
