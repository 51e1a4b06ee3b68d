// Stand-in for the LiteAV UGC video editor (TXVideoEditer in LiteAVSDK_UGC, not served; its encoder is native code):
// turns the pictures it is given into a video file in the plainest way, a Motion-JPEG stream of one JPEG frame a
// picture, each picture standing PICTURE_MS in the video. It writes on a thread of its own and reports the result on
// the main thread, as the editor does.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TXVideoEditer {
    static final long PICTURE_MS = 1000;

    private List<Bitmap> pictures;
    private TXVideoGenerateListener listener;

    public TXVideoEditer(Context context) {
    }

    /** 0 when the pictures are taken, -1 for none. */
    public int setPictureList(List<Bitmap> bitmapList, int fps) {
        if (bitmapList == null || bitmapList.isEmpty()) {
            return -1;
        }
        pictures = new ArrayList<>(bitmapList);
        return 0;
    }

    /** The length of the video to be made, in milliseconds. */
    public long pictureTransition(int type) {
        return pictures == null ? 0 : pictures.size() * PICTURE_MS;
    }

    /** Lets go of the pictures and the listener. */
    public void release() {
        pictures = null;
        listener = null;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        this.listener = listener;
    }

    /**
     * videoCompressed is ignored and onGenerateProgress is never called, while the editor scales
     * the output and reports progress as it generates.
     */
    public void generateVideo(int videoCompressed, final String videoOutputPath) {
        final List<Bitmap> frames = pictures;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
                result.retCode = TXVideoEditConstants.GENERATE_RESULT_FAILED;
                result.descMsg = "no pictures";
                if (frames != null) {
                    try (OutputStream out = new FileOutputStream(videoOutputPath)) {
                        for (Bitmap frame : frames) {
                            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        }
                        result.retCode = TXVideoEditConstants.GENERATE_RESULT_OK;
                        result.descMsg = "";
                    } catch (IOException e) {
                        result.descMsg = e.getMessage();
                    }
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGenerateComplete(result);
                        }
                    }
                });
            }
        }).start();
    }

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }
}
