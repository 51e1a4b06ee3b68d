/*
 * Read-only holder with no setters. Callers only read the success and error lists and match each
 * entry back to its upload position through its index.
 */
package com.ixvevel.chuji.entity.album;

import java.util.List;

/**
 * 图片上传结果: 成功和失败的图片各带其序号
 */
public class UploadImageData {
    private List<SuccessBean> success;
    private List<ErrorBean> error;

    public List<SuccessBean> getSuccess() {
        return success;
    }

    public List<ErrorBean> getError() {
        return error;
    }

    public static class SuccessBean {
        private int index;
        private String url;

        public int getIndex() {
            return index;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * An error entry carries nothing but the index, so the failed image has to be found again by
     * that position.
     */
    public static class ErrorBean {
        private int index;

        public int getIndex() {
            return index;
        }
    }
}
