/*
 * A mutable pair of an upload type and its progress, both set through setters. Neither value is
 * range-checked, so progress is not clamped here.
 */
package com.ixvevel.chuji.entity.mediainfo;

/**
 * 上传进度
 */
public class UploadProgress {
    private int type;
    private int progress;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
