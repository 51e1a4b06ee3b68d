package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.entity.PageData;

/**
 * 钻石明细分页数据
 */
public class DiamondDetailData extends PageData<DiamondDetailsEntity> {
}
