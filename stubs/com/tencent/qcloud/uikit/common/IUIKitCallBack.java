// Stand-in for TUIKit (com.tencent.qcloud.uikit, a customised source module with no artifact): a result callback.
package com.tencent.qcloud.uikit.common;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
