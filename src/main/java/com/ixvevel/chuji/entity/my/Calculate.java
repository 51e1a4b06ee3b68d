/*
 * Holds three strings, platform, tax_rate and arrical, with no computation here. Each getter
 * returns what was last set, or null, and any parsing falls to the caller.
 */
package com.ixvevel.chuji.entity.my;

/**
 * 费用计算
 */

public class Calculate {

    private String platform;
    private String tax_rate;
    private String arrical;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getTax_rate() {
        return tax_rate;
    }

    public void setTax_rate(String tax_rate) {
        this.tax_rate = tax_rate;
    }

    public String getArrical() {
        return arrical;
    }

    public void setArrical(String arrical) {
        this.arrical = arrical;
    }
}
