// Stand-in for LiteAV (com.tencent.liteav:LiteAVSDK_Professional), which needs native code to decode and render: player events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
