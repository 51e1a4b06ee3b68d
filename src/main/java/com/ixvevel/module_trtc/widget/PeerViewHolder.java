/*
 * Holds one remote video view; release detaches it from any ViewGroup parent and drops the
 * reference, so a second release does nothing.
 */
package com.ixvevel.module_trtc.widget;

import android.view.ViewGroup;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 远端用户的渲染视图
 */
public class PeerViewHolder {

    private TXCloudVideoView videoView;

    public PeerViewHolder(TXCloudVideoView videoView) {
        this.videoView = videoView;
    }

    public void release() {
        if (videoView != null && videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        videoView = null;
    }
}
