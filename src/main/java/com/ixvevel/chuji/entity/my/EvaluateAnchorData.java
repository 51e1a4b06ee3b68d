package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.entity.PageData;

/**
 * 主播收到的评价分页数据
 */
public class EvaluateAnchorData extends PageData<EvaluateAnchorEntity> {
}
