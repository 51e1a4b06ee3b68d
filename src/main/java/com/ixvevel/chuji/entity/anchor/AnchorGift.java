/*
 * Holds one gift entry for a list: id, count, name, icon, icon text and an address string, all set
 * through plain setters with no validation. It implements ListItem by returning a fixed gift
 * layout id as its view type and false for the footer flag, so every instance shows as an ordinary
 * row of the same layout.
 */
package com.ixvevel.chuji.entity.anchor;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

public class AnchorGift implements ListItem {

    private String gifticon;
    private String gifticon_text;
    private int gift_id;
    /**
     * Plain int count that defaults to 0 before it is set; any value, including a negative one, is
     * stored as given.
     */
    private int giftnum;
    private String giftname;
    private String gifturl;

    public String getGifticon_text() {
        return gifticon_text;
    }

    public void setGifticon_text(String gifticon_text) {
        this.gifticon_text = gifticon_text;
    }

    public String getGifticon() {
        return gifticon;
    }

    public void setGifticon(String gifticon) {
        this.gifticon = gifticon;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public int getGiftnum() {
        return giftnum;
    }

    public void setGiftnum(int giftnum) {
        this.giftnum = giftnum;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public String getGifturl() {
        return gifturl;
    }

    public void setGifturl(String gifturl) {
        this.gifturl = gifturl;
    }

    /**
     * The layout resource id doubles as the view type, so all instances share one row layout.
     */
    @Override
    public int getViewType() {
        return R.layout.item_anchor_gift;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
