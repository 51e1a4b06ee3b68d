/*
 * Holds the two bindable variables of a VIP plan row: the VipListEntity it shows and the
 * OnItemClickListener for its open button. It also holds four publicly exposed views, which the
 * subclass constructor supplies from its mapped view array.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.vip.VipListEntity;

public abstract class VipListBaseBinding extends ViewDataBinding {

    /**
     * The subclass reads this at click time, not during binding, so replacing it needs no view
     * update.
     */
    @Bindable
    protected OnItemClickListener callback;
    @NonNull
    public final RelativeLayout openVipButton;
    @NonNull
    public final TextView vipName;
    @NonNull
    public final TextView remark;
    @NonNull
    public final TextView money;
    @Bindable
    protected VipListEntity vipList;

    protected VipListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RelativeLayout openVipButton, TextView vipName, TextView remark, TextView money) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openVipButton = openVipButton;
        this.vipName = vipName;
        this.remark = remark;
        this.money = money;
    }
}
