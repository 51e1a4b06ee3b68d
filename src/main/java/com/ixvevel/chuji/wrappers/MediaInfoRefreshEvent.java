package com.ixvevel.chuji.wrappers;

/**
 * 媒体资料需要刷新
 */
public class MediaInfoRefreshEvent {
}
