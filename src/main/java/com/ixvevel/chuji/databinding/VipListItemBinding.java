/*
 * Binds a VipListEntity onto a five-view row and forwards clicks on the open button to an
 * OnItemClickListener. Besides the entity and the callback, it watches the entity's isSelect
 * ObservableBoolean, registered as local field 0 on each bind pass. A change there arrives through
 * onFieldChange and marks a bit, so the next pass restyles the row. Texts, colours and backgrounds
 * are computed in executeBindings. Clicks go through one PositionClickListener into onItemClick,
 * which reads the current callback and entity.
 */
package com.ixvevel.chuji.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.vip.VipListEntity;
import com.ixvevel.chuji.listener.PositionClickListener;

public class VipListItemBinding extends VipListBaseBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 isSelect changed, 0x2 entity set, 0x4 callback set, 0x8 full rebind. The callback
     * bit is outside the 0xb mask used in executeBindings, because clicks read the callback
     * directly.
     */
    private long dirtyFlags;
    /**
     * Created once with source id 1 and attached to the open button only on a full rebind; it
     * routes clicks to onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mInternalCallback1;
    @NonNull
    private final TextView supplement;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public VipListItemBinding(@Nullable DataBindingComponent dataBindingComponent,
                              @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VipListItemBinding(DataBindingComponent dataBindingComponent, View root, Object[]
            bindings) {
        // A local field count of 1 reserves the slot that executeBindings uses for isSelect.
        super(dataBindingComponent, root, 1, (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4]);
        this.dirtyFlags = -1;
        this.supplement = (android.widget.TextView) bindings[3];
        this.supplement.setTag(null);
        this.openVipButton.setTag(null);
        this.vipName.setTag(null);
        this.remark.setTag(null);
        this.money.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the listener exists by the first bind pass that attaches
        // it.
        mInternalCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x8 is the only one that attaches the click listener, so a full rebind
                    // is the one path that sets it.
                    dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 sets the entity and id 5 sets the callback; any other id returns false.
        if (3 == variableId) {
            setVipList((VipListEntity) variable);
        }
        else if (5 == variableId) {
            setCallback((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVipList(@Nullable VipListEntity vipList) {
        this.vipList = vipList;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setCallback(@Nullable OnItemClickListener callback) {
        this.callback = callback;
        synchronized (this) {
            // Setting only the callback leaves flags at 0x4. Since 0x4 & 0xb is 0, executeBindings
            // then changes no view.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isSelect observable registered in executeBindings.
                return onSelectChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectChanged(ObservableBoolean mSelect, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the select bit; returning true reports the change as handled,
            // so a rebind follows.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass queues its own
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VipListEntity vipList = this.vipList;
        OnItemClickListener callback = this.callback;
        long changedFlags = dirtyFlags & 0xbL;
        int supplementColor = 0;
        ObservableBoolean mSelect = null;
        String vipListSupplement = null;
        String vipListMoney;
        String vipListVipname;
        Drawable openVipBackground;
        Drawable moneyBackground;
        String vipListRemark;

        if (changedFlags != 0) {
            // Texts are read only on an entity change or full rebind (mask 0xa). After a
            // select-only change they stay null, and the texts are not written below in that case.
            if ((dirtyFlags & 0xaL) != 0 && vipList != null) {
                vipListMoney = vipList.getMoney();
                vipListVipname = vipList.getVipname();
                vipListSupplement = vipList.getSupplement();
                vipListRemark = vipList.getRemark();
            } else {
                vipListMoney = null;
                vipListVipname = null;
                vipListSupplement = null;
                vipListRemark = null;
            }

                // isSelect is read from the current entity on every pass, even a select-only one,
                // so the watched flag always belongs to the entity now bound.
                if (vipList != null) {
                    mSelect = vipList.isSelect;
                }

            // Points slot 0 at the current isSelect, so its later changes reach onFieldChange.
            updateRegistration(0, mSelect);

            boolean mSelectGet = false;
            // A missing entity or flag counts as not selected.
            if (mSelect != null) {
                mSelectGet = mSelect.get();
            }
            if (changedFlags != 0) {
                if(mSelectGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

            // When selected, money gets shape_vip_bg_select, supplement gets color_FFBA00 and the
            // open button gets shape_open_vip_select. When unselected, they get
            // shape_vip_bg_nomal, color_939292 and shape_open_vip_unselect.
            moneyBackground = mSelectGet ? getDrawableFromResource(this.money, R.drawable.shape_vip_bg_select) : getDrawableFromResource(this.money, R.drawable.shape_vip_bg_nomal);
            supplementColor = mSelectGet ? getColorFromResource(this.supplement, R.color.color_FFBA00) : getColorFromResource(this.supplement, R.color.color_939292);
            openVipBackground = mSelectGet ? getDrawableFromResource(this.openVipButton, R.drawable.shape_open_vip_select) : getDrawableFromResource(this.openVipButton, R.drawable.shape_open_vip_unselect);
        } else {
            vipListRemark = null;
            openVipBackground = null;
            moneyBackground = null;
            vipListMoney = null;
            vipListVipname = null;
        }
        // Texts are written only on an entity change or full rebind.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.supplement, vipListSupplement);
            TextViewBindingAdapter.setText(this.vipName, vipListVipname);
            TextViewBindingAdapter.setText(this.remark, vipListRemark);
            TextViewBindingAdapter.setText(this.money, vipListMoney);
        }
        // Colours and backgrounds follow selection, entity or full rebind, so toggling isSelect
        // restyles the row without touching the texts.
        if ((dirtyFlags & 0xbL) != 0) {
            this.supplement.setTextColor(supplementColor);
            ViewBindingAdapter.setBackground(this.openVipButton, openVipBackground);
            ViewBindingAdapter.setBackground(this.money, moneyBackground);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.openVipButton.setOnClickListener(mInternalCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        VipListEntity vipList = this.vipList;
        OnItemClickListener callback = this.callback;
        boolean hasCallback = (callback != null);
        if (hasCallback) {
            callback.onItemClick(view, vipList);
        }
    }
}
