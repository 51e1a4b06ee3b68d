/*
 * Wraps a list of bank entries in one object, keeping the caller's list reference as given.
 */
package com.ixvevel.chuji.wrappers;

import com.ixvevel.chuji.entity.my.BankListEntity;

import java.util.List;

public class BankListHolder {
    public List<BankListEntity> bankList;
    public BankListHolder(List<BankListEntity> bankList) {
        this.bankList=bankList;
    }
}
