package com.ixvevel.chuji.entity.callrecord;

import com.ixvevel.chuji.entity.PageData;

/**
 * 通话记录分页数据
 */
public class CallRecordData extends PageData<CallRecordEntity> {
}
