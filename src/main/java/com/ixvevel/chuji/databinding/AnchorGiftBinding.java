/*
 * Abstract base for a list-item binding that holds an AnchorGift and an OnItemClickListener as
 * bindable variables, which the concrete subclass reads to fill its views and to route clicks.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.anchor.AnchorGift;

public abstract class AnchorGiftBinding extends ViewDataBinding {

    @Bindable
    protected AnchorGift mAnchorGift;
    @Bindable
    protected OnItemClickListener mListener;

    protected AnchorGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
