/*
 * Holds the bindable PermissionEntity and the public nameText view. The subclass passes nameText
 * in from its mapped view array, so callers can reach the name view directly.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.entity.PermissionEntity;

public abstract class PermissionBaseBinding extends ViewDataBinding {

    @Bindable
    protected PermissionEntity permission;
    @NonNull
    public final TextView nameText;

    protected PermissionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }
}
