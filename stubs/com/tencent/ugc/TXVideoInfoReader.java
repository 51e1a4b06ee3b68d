// Stand-in for the LiteAV UGC video info reader (TXVideoInfoReader in LiteAVSDK_UGC, not served): a sample image of
// a video the stand-in TXVideoEditer made, which is its first frame (the app asks for the one at 0 ms).
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class TXVideoInfoReader {

    public static TXVideoInfoReader getInstance(Context context) {
        return new TXVideoInfoReader();
    }

    /** The video's first frame, or null when the file holds none. */
    public Bitmap getSampleImage(long time, String videoPath) {
        // time is ignored here; the LiteAV reader returns the frame at time.
        return BitmapFactory.decodeFile(videoPath);
    }
}
