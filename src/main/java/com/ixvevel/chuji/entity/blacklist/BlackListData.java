package com.ixvevel.chuji.entity.blacklist;

import com.ixvevel.chuji.entity.PageData;

/**
 * 黑名单分页数据
 */
public class BlackListData extends PageData<BlackListEntity> {
}
