// Stand-in for the LiteAV UGC SDK (LiteAVSDK_UGC, not served; native code): the editor's constants and its
// generate result, as far as the app uses them.
package com.tencent.ugc;

public class TXVideoEditConstants {
    public static final int VIDEO_COMPRESSED_720P = 3;
    public static final int GENERATE_RESULT_OK = 0;
    public static final int GENERATE_RESULT_FAILED = -1;
    public static final int TX_TRANSITION_TYPE_LEFT_RIGHT_SLIPPING = 1;

    public static class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }
}
