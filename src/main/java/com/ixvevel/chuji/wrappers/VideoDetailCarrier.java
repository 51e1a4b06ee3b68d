/*
 * Immutable carrier set once in the constructor. The user id is a String here, unlike the int uid
 * of DislikeEvent; the video id and list position are ints.
 */
package com.ixvevel.chuji.wrappers;

/**
 * 视频详情已加载: 主播 uid、视频 id 和它在列表中的位置
 */
public class VideoDetailCarrier {
    private final String uid;
    private final int videoId;
    private final int position;

    public VideoDetailCarrier(String uid, int videoId, int position) {
        this.uid = uid;
        this.videoId = videoId;
        this.position = position;
    }

    public String getUid() {
        return uid;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getPosition() {
        return position;
    }
}
