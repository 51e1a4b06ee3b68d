/*
 * Abstract base for a rank list item binding. It holds the bindable RankList.ListBean item and
 * passes the observable-field count on to ViewDataBinding.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.entity.search.RankList;

public abstract class RankListItemBinding extends ViewDataBinding {

    @Bindable
    protected RankList.ListBean mItem;

    protected RankListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
