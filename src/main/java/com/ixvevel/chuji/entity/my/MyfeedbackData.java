package com.ixvevel.chuji.entity.my;

import com.ixvevel.chuji.entity.PageData;

/**
 * 我的反馈分页数据
 */
public class MyfeedbackData extends PageData<MyfeedbackEntity> {
}
