/*
 * Base binding for a layout that exposes one TextView, tvSettingItem, and a bindable
 * SettingViewModel. A subclass passes the view to the protected constructor, which stores it in
 * the final field.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.setting.SettingViewModel;

public abstract class FragmentSettingBinding extends ViewDataBinding {


    @NonNull
    public final TextView tvSettingItem;

    @Bindable
    protected SettingViewModel viewModel;

    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
                                     , TextView tvSettingItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSettingItem = tvSettingItem;
    }
}
