// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): where camera captures are stored.
package com.tencent.qcloud.uikit.common.component.picture.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
