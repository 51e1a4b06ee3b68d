/*
 * Billing result during a call. diamonds, remainTime and diamondswarnflag are read-only ints with
 * no checks or conversion here.
 */
package com.ixvevel.chuji.entity.call;

/**
 * 通话计费结果: 余额、可通话秒数、余额不足提醒
 */
public class ChargeEntity {
    private int diamonds;
    private int remainTime;
    private int diamondswarnflag;

    public int getDiamonds() {
        return diamonds;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public int getDiamondswarnflag() {
        return diamondswarnflag;
    }
}
