/*
 * Concrete binding for a refresh-list layout. It locates the refresh layout, its header, a
 * RecyclerView and a bottom bar, and wires the view model's refresh and load-more commands into
 * the refresh layout. setViewModel marks it dirty and schedules executeBindings, which reads both
 * commands and hands them to the project's adapters. No observable fields are registered, so only
 * a new view model or invalidateAll triggers a rebind.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevel.chuji.R;

public class DiamondChildBinding extends FragmentDiamondChildBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. The four id-only views map to slots 1 to 4, and slot 0 is the
        // root refresh layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sfClassHead, 1);
        sViewsWithIds.put(R.id.ryDiamonds, 2);
        sViewsWithIds.put(R.id.llBottom, 3);
        sViewsWithIds.put(R.id.tvBottom, 4);
    }

    public DiamondChildBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DiamondChildBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange below, which never has work to do.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[1]
            , (TextView) bindings[4]
            );
        // Only the root carries a binding tag here; clearing it and calling setRootTag ties the
        // root to this binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial flag. Both it and the view model flag fall inside the 0x3
                // mask in executeBindings, so either one rewires the commands.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable accepted; any other id returns false.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.details.DiamondChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.details.DiamondChildViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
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
        com.ixvevel.chuji.ui.my.details.DiamondChildViewModel viewModel = this.viewModel;
        // With a null view model, both adapters receive null commands.
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnLoadMore(this.refreshLayout, (viewModel != null) ? viewModel.loadMoreCommand : null);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnRefresh(this.refreshLayout, (viewModel != null) ? viewModel.refreshCommand : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
