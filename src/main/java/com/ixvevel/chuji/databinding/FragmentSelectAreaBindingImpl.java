/*
 * Binds a SelectAreaViewModel to a layout whose root holds an included toolbar layout and a
 * RecyclerView. The outer binding has no expressions of its own. It owns the included
 * ToolbarDataBinding, passes the model to it, and forwards invalidation, pending-binding checks
 * and the lifecycle owner so both act as one binding. Bits in mDirtyFlags record a new model or a
 * full invalidate, and executeBindings hands the model down and then runs the child's bindings.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class FragmentSelectAreaBindingImpl extends FragmentSelectAreaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(3) is sized for the three binding slots. The include sits under slot 0,
        // the root, and goes into slot 1 using layout_back_toolbar, while rvArea, which has only
        // an id, gets slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_back_toolbar"},
            new int[] {1},
            new int[] {com.ixvevel.chuji.R.layout.layout_back_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvevel.chuji.R.id.rvArea, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.ixvevel.chuji.databinding.ToolbarDataBinding mboundView01;

    public FragmentSelectAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the included toolbar binding, and 2 rvArea.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSelectAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: no observable is watched here, so onFieldChange never has
        // work to do.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView01 = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[1];
        // Makes this outer binding the container of the toolbar binding, so a rebind request from
        // the toolbar is routed through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the next pass pushes the model again. The
                // toolbar is invalidated too, so its own expressions also re-run.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, because executeBindings
        // runs it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 matches the id given to notifyPropertyChanged in setViewModel. Any other id returns
        // false.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.apply.SelectAreaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.apply.SelectAreaViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding uses the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.ui.apply.SelectAreaViewModel viewModel = this.viewModel;

        // Either a new model (0x1) or a full invalidate (0x2) pushes this.viewModel, possibly
        // null, into the toolbar binding.
        if ((dirtyFlags & 0x3L) != 0) {

            mboundView01.setViewModel(viewModel);
        }
        // Runs the child's pending bindings right afterwards, so the toolbar reflects the model in
        // the same pass. This runs even when no outer bit was set.
        executeBindingsOn(mboundView01);
    }
    // dirty flag: 0x1 viewModel, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
