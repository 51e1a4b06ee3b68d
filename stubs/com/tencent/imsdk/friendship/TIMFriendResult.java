// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk), which needs native code and the remote IM service: the result of a friendship or blacklist change for one user.
package com.tencent.imsdk.friendship;

public class TIMFriendResult {
    private final String identifier;
    private final int resultCode;
    private final String resultInfo;

    public TIMFriendResult(String identifier, int resultCode, String resultInfo) {
        this.identifier = identifier;
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
    }

    @Override
    public String toString() {
        return "TIMFriendResult{identifier='" + identifier + "', resultCode=" + resultCode + ", resultInfo='" + resultInfo + "'}";
    }
}
