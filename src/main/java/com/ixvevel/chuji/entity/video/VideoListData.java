package com.ixvevel.chuji.entity.video;

import com.ixvevel.chuji.entity.PageData;

/**
 * 视频分页数据
 */
public class VideoListData extends PageData<VideoListEntity> {
}
