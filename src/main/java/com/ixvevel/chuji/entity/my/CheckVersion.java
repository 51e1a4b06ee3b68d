/*
 * Result of a version check: version string, enforce flag, content text and download URL, all
 * read-only. Comparing version with the running app is left to the caller.
 */
package com.ixvevel.chuji.entity.my;

/**
 * 版本检查结果; enforce 为 0 时可以不更新
 */
public class CheckVersion {
    private String version;
    private int enforce;
    private String content;
    private String downloadurl;

    public String getVersion() {
        return version;
    }

    public int getEnforce() {
        return enforce;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadurl() {
        return downloadurl;
    }
}
