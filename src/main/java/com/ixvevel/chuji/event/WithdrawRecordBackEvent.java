package com.ixvevel.chuji.event;

/**
 * Posted on EventBus when the withdraw record page is left.
 */
public class WithdrawRecordBackEvent {
}
