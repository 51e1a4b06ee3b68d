package com.ixvevel.chuji.wrappers;

/**
 * 充值后刷新余额和套餐
 */
public class RechargeRefreshEvent {
}
