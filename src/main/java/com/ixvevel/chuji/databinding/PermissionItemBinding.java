/*
 * Binds a PermissionEntity's name into the nameText view of a two-view row whose root is a
 * LinearLayout. setPermission stores the entity and marks bit 0x1, and invalidateAll marks 0x2.
 * When either bit is set, executeBindings copies the name into the text.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.entity.PermissionEntity;

public class PermissionItemBinding extends PermissionBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout root;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PermissionItemBinding(@Nullable DataBindingComponent dataBindingComponent,
                                 @NonNull View root) {
        // There are two views: index 0 is the root layout and index 1 becomes nameText in the
        // superclass.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PermissionItemBinding(DataBindingComponent dataBindingComponent, View root, Object[]
            bindings) {
        super(dataBindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Replaces the flags with the full-rebind bit, so the next pass reads the
                    // current permission whatever else was pending.
                    dirtyFlags = 0x2L;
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
        // Only variable id 3 is recognised; any other id returns false.
        if (3 == variableId) {
            setPermission((PermissionEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPermission(@Nullable PermissionEntity permission) {
        this.permission = permission;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter racing with this pass schedules a pass of
        // its own.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String permissionName = null;
        PermissionEntity permission = this.permission;
        long changedFlags = dirtyFlags & 0x3L;

        // A null permission leaves the name null, so a rebind clears the text instead of keeping
        // the previous name.
        if (changedFlags != 0 && permission != null) {
                    // read permission.name
                    permissionName = permission.getName();
        }
        // Mask 0x3 covers both a new permission and a full rebind.
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.nameText, permissionName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
