package com.ixvevel.chuji.entity.hichat;

import com.ixvevel.chuji.entity.PageData;

/**
 * 主播列表分页数据
 */
public class HiChatData extends PageData<HiChatEntity> {
}
