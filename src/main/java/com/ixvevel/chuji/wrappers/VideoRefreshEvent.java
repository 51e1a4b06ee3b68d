package com.ixvevel.chuji.wrappers;

/**
 * 我的视频需要刷新
 */
public class VideoRefreshEvent {
}
