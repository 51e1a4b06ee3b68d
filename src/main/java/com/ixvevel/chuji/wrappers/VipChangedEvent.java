package com.ixvevel.chuji.wrappers;

/**
 * 会员状态已改变
 */
public class VipChangedEvent {
}
