/*
 * Album photo record that a list adapter shows through the ListItem view type, and that can be
 * passed between screens as Serializable. Besides the stored fields it carries two observables for
 * views to bind, and derives the star label from stars on each read.
 */
package com.ixvevel.chuji.entity.album;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;
import java.math.BigDecimal;
import java.io.Serializable;

/**
 * 相册图片
 */
public class AlbumEntity implements ListItem, Serializable {
    private int uid;
    private int image_id;
    private int mediaid;
    private String photourl;
    private String description;
    private int stars;
    private int is_star;
    private int applystatus;
    private int status;
    private int resizeX;
    private int resizeY;

    /**
     * Separate from the is_star int; nothing in this class copies one into the other, so callers
     * must keep them in step.
     */
    public ObservableInt isStar = new ObservableInt();
    /**
     * Not updated by this class; setStars does not change it.
     */
    public ObservableField<String> statText = new ObservableField<>();
    /**
     * Recomputed from stars by getStartsText().
     */
    private String startsText;

    public String getStartsText() {
        // Recomputed on every read, so a value from setStartsText is overwritten by the next get.
        startsText = starsText(stars);
        return startsText;
    }

    public void setStartsText(String startsText) {
        this.startsText = startsText;
    }

    /**
     * Star count as shown: above 9999 in units of ten thousand with one decimal and "W".
     */
    public static String starsText(int stars) {
        // Counts up to 9999 print as is. Example: 12345 / 10000 is 1.2345, rounded half up to one
        // decimal gives 1.2, shown as "1.2W"; 10000 gives "1.0W" and 99999 gives "10.0W". Dividing
        // by 10000 always ends in finitely many digits, so divide without a scale does not throw.
        if (stars > 9999) {
            return new BigDecimal(stars).divide(new BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "W";
        }
        // Negative and zero counts also take this branch, for example 0 becomes "0".
        return "" + stars;
    }

    public int getUid() {
        return uid;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public int getMediaid() {
        return mediaid;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    public int getApplystatus() {
        return applystatus;
    }

    public int getStatus() {
        return status;
    }

    public int getResizeX() {
        return resizeX;
    }

    public void setResizeX(int resizeX) {
        this.resizeX = resizeX;
    }

    public int getResizeY() {
        return resizeY;
    }

    public void setResizeY(int resizeY) {
        this.resizeY = resizeY;
    }

    @Override
    public int getViewType() {
        // The layout resource id serves as the view type, so every album item shares one type.
        return R.layout.item_album;
    }

    @Override
    public boolean isFooter() {
        // Album items are never footers.
        return false;
    }
}
