/*
 * Wraps only the order_no string of an order and offers no setter.
 */
package com.ixvevel.chuji.entity.pay;

/**
 * 订单
 */
public class OrderEntity {
    private String order_no;

    public String getOrder_no() {
        return order_no;
    }
}
