package com.ixvevel.chuji.entity.pay;

/**
 * 支付信息
 */
public class PayInfoEntity {
}
