package com.ixvevel.chuji.entity.album;

import com.ixvevel.chuji.entity.PageData;

/**
 * 相册分页数据
 */
public class MyAlbumData extends PageData<AlbumEntity> {
}
