/*
 * Binds one withdrawal row: a CashEntity and an Integer index fill seven views. Each setter sets
 * its dirty bit and requests a rebind. executeBindings takes the bits and writes only the views
 * whose inputs changed: entity fields under bit 0x1 and the displayed index under bit 0x2, with
 * 0x4 forcing both. Nothing is observed field by field, so only the setters, setVariable and
 * invalidateAll trigger rebinding.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.binding.ViewBindingAdapters;
import com.ixvevel.chuji.entity.my.CashEntity;

public class ItemWithdrawBinding extends CashDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvIndex;
    @NonNull
    private final TextView tvCreateTime;
    @NonNull
    private final TextView tvAmount;
    @NonNull
    private final TextView tvArrivalAmount;
    @NonNull
    private final TextView tvSummary;
    @NonNull
    private final TextView tvStatus;

    public ItemWithdrawBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemWithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because no observable is registered, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
        );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvIndex = (TextView) bindings[1];
        this.tvIndex.setTag(null);
        this.tvCreateTime = (TextView) bindings[2];
        this.tvCreateTime.setTag(null);
        this.tvAmount = (TextView) bindings[3];
        this.tvAmount.setTag(null);
        this.tvArrivalAmount = (TextView) bindings[4];
        this.tvArrivalAmount.setTag(null);
        this.tvSummary = (TextView) bindings[5];
        this.tvSummary.setTag(null);
        this.tvStatus = (TextView) bindings[6];
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit and appears in both masks used by
                // executeBindings (0x5 and 0x6), so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 9 select the entity and index setters; any other id returns false. A value of
        // the wrong type fails the cast.
        if (3 == variableId) {
            setCashEntity((CashEntity) variable);
        }
        else if (9 == variableId) {
            setCashIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCashEntity(@Nullable CashEntity CashEntity) {
        this.cashEntity = CashEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setCashIndex(@Nullable Integer CashIndex) {
        this.cashIndex = CashIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change should request a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.entity.my.CashEntity cashEntity = this.cashEntity;
        java.lang.String statusText = null;
        int cashEntityStatus = 0;
        java.lang.String cashEntitySummary = null;
        java.lang.String cashEntityAmount = null;
        java.lang.Integer cashIndex = this.cashIndex;
        java.lang.String tvIndexJavaLangStringCashIndex = null;
        java.lang.String cashEntityCreatetimeText = null;
        java.lang.String cashEntityArricalAmount = null;

        // With a null entity every string stays null and status stays 0. The views are then
        // cleared and bindCashStatus receives 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (cashEntity != null) {
                    // read cashEntity.status_text
                    statusText = cashEntity.getStatus_text();
                    // read cashEntity.summary
                    cashEntitySummary = cashEntity.getSummary();
                    // read cashEntity.amount
                    cashEntityAmount = cashEntity.getAmount();
                    // read cashEntity.createtime_text
                    cashEntityCreatetimeText = cashEntity.getCreatetime_text();
                    // read cashEntity.arrical_amount
                    cashEntityArricalAmount = cashEntity.getArrical_amount();
                    // read cashEntity.status
                    cashEntityStatus = cashEntity.getStatus();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read ("") + ((cashIndex) + (1))
                tvIndexJavaLangStringCashIndex = ("") + (ViewDataBinding.safeUnbox(cashIndex) + 1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvIndex, tvIndexJavaLangStringCashIndex);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvAmount, cashEntityAmount);
            TextViewBindingAdapter.setText(this.tvArrivalAmount, cashEntityArricalAmount);
            TextViewBindingAdapter.setText(this.tvCreateTime, cashEntityCreatetimeText);
            // tvStatus is written twice, first with the status text and then by bindCashStatus
            // with the numeric status.
            TextViewBindingAdapter.setText(this.tvStatus, statusText);
            ViewBindingAdapters.bindCashStatus(this.tvStatus, cashEntityStatus);
            TextViewBindingAdapter.setText(this.tvSummary, cashEntitySummary);
        }
    }

    /* flag mapping
        flag 0 (0x1L): cashEntity
        flag 1 (0x2L): cashIndex
        flag 2 (0x4L): null
    flag mapping end*/
}
