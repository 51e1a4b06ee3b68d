package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.entity.PageData;

/**
 * 评价分页数据
 */
public class EvaluateData extends PageData<EvaluateEntity> {
}
