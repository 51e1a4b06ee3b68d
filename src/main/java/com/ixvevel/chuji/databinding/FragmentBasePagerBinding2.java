/*
 * Binds the tab pager layout to a BaseViewModel, whose only use here is to be passed to the
 * included back-toolbar binding; the TabLayout and ViewPager are found by id and exposed through
 * FragmentBasePagerBinding. setViewModel and invalidateAll just set dirty bits and request a
 * rebind, and executeBindings takes the bits under the lock, forwards the view model when needed
 * and then executes the toolbar's bindings. Invalidation, pending checks and the lifecycle owner
 * all pass through to the toolbar.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;

/**
 * Binding for the tab pager screens: the back toolbar bound to the view model, the tab strip and the pager.
 */
public class FragmentBasePagerBinding2 extends FragmentBasePagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root LinearLayout in slot 0 holds the layout_back_toolbar include, which
        // goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_back_toolbar"}, new int[] {1}, new int[] {R.layout.layout_back_toolbar});
        sViewsWithIds = new SparseIntArray();
        // TabLayout and ViewPager have ids but no expressions; mapBindings stores them in slots 2
        // and 3 for the superclass constructor.
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final ToolbarDataBinding mboundView1;

    public FragmentBasePagerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBasePagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ToolbarDataBinding) bindings[1];
        // Makes the toolbar a child binding, so this binding's rebinds reach it.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Sets the invalidate bit so the first pass gives the toolbar the view model, null or not.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is needed: it lies inside the 0x3 mask executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the included toolbar as well as in this binding's own bits.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one accepted, matching the id setViewModel passes to
        // notifyPropertyChanged; other ids return false.
        if (7 == variableId) {
            setViewModel((com.ixvevel.module_base.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.module_base.base.BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar's lifecycle-aware bindings follow the same owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here (local field count 0), so field changes never require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.module_base.base.BaseViewModel viewModel = this.viewModel;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a full invalidate leaves 0x2, and 0x2 & 0x3 is non-zero, so the toolbar
            // receives the current view model.
            this.mboundView1.setViewModel(viewModel);
        }
        // The toolbar's own bindings run within this pass.
        executeBindingsOn(mboundView1);
    }
    /**
     * Starts all ones; invalidateAll in the constructor sets it to 0x2 before any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
