/*
 * Concrete binding for the login container layout. mapBindings fills a two-slot array from the
 * root: slot 0 holds the root FrameLayout and slot 1 holds the container matched by id. Dirty
 * flags in mDirtyFlags record what changed. setViewModel and invalidateAll set bits and request a
 * rebind, and executeBindings reads and clears the bits under the instance lock.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;

/**
 * Binding for the login screen: only the fragment container, found by id.
 */
public class LoginBinding2 extends LoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null value means the layout includes no other layouts, so there are no child bindings
        // to create.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that carry only an id and no binding tag are found through this map; fl_content
        // goes into slot 1.
        sViewsWithIds.put(R.id.fl_content, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 sizes the array mapBindings returns, which must cover every slot index
        // used here (0 and 1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        // Slot 0 is the root itself, seen here as a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout gave the root so that the tag can later hold the binding
        // through setRootTag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Sets the first dirty state, so the first pass runs without any variable being set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value with the single
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work. The read is under the lock because
            // setters may change the flags from another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is handled. Any other id returns false to tell the caller this layout
        // has no such variable.
        if (7 == variableId) {
            setViewModel((com.ixvevel.module_base.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.module_base.base.BaseViewModel ViewModel) {
        // The field is written before the flag is set, so a pass that sees the flag also sees the
        // new value.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 7 changed; super.requestRebind then schedules the
        // pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // the pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.module_base.base.BaseViewModel viewModel = this.viewModel;

        // batch finished
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows this to 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
