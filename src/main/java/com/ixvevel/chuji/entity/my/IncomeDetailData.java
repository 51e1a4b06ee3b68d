package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.entity.PageData;

/**
 * 收益明细分页数据
 */
public class IncomeDetailData extends PageData<IncomeDetailEntity> {
}
