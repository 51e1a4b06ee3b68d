/*
 * Holds two pairs of values, level and charms plus their after_ counterparts, each pair made of a
 * string level and an int count. No logic relates the pairs. Unset ints read 0 and unset strings
 * read null.
 */
package com.ixvevel.chuji.entity.my;

/**
 * 我的魅力值
 */

public class MyCharms {

    private String after_level;
    private int after_charms;
    private String level;
    private int charms;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getCharms() {
        return charms;
    }

    public void setCharms(int charms) {
        this.charms = charms;
    }

    public String getAfter_level() {
        return after_level;
    }

    public void setAfter_level(String after_level) {
        this.after_level = after_level;
    }

    public int getAfter_charms() {
        return after_charms;
    }

    public void setAfter_charms(int after_charms) {
        this.after_charms = after_charms;
    }
}
