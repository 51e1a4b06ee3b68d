/*
 * Abstract base for a search result user binding. It holds the bindable
 * SearchAll.UserBean.ListBeanX item and the OnItemClickListener handler for a subclass to bind and
 * call.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.search.SearchAll;

public abstract class SearchUserBinding extends ViewDataBinding {

    @Bindable
    protected SearchAll.UserBean.ListBeanX mItem;
    @Bindable
    protected OnItemClickListener mHandler;

    protected SearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
