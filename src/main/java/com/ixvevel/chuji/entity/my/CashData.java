package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.entity.PageData;

/**
 * 提现记录分页数据
 */
public class CashData extends PageData<CashEntity> {
}
