/*
 * A list row for one photo waiting to be uploaded. It tracks the photo's path, its sort position
 * and whether the upload worked, and it has a bindable failure flag.
 */
package com.ixvevel.chuji.entity.album;

import androidx.databinding.ObservableBoolean;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.ListItem;

/**
 * 待上传的图片
 */
public class UploadPhotoEntity implements ListItem {
    private String photourl;
    private int sort;
    private boolean uploadSuccess;

    /**
     * This is observable so a data-bound row can change its look when the flag is set. It is kept
     * apart from uploadSuccess, so both start false before any result arrives.
     */
    public ObservableBoolean uploadFail = new ObservableBoolean();

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isUploadSuccess() {
        return uploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }

    @Override
    public int getViewType() {
        return R.layout.item_upload_photo;
    }

    @Override
    public boolean isFooter() {
        return false;
    }
}
