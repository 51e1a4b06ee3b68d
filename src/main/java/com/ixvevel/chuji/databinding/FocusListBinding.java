/*
 * Binds a focus-list screen to the FocusListViewModel kept in FocusListBaseBinding.mViewModel,
 * together with an included back-toolbar binding. The constructor maps seven view slots, passes
 * five of them to the parent's final fields and calls invalidateAll, so the first pass binds
 * everything. setViewModel raises bit 0x1 and invalidateAll sets 0x2. executeBindings clears the
 * flags and, if either bit is set, gives the view model to the toolbar and attaches its refresh
 * and load-more commands to the SmartRefreshLayout. Nothing inside the view model is observed, so
 * only a new view model or a full invalidate rebinds the views.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvevel.chuji.R;

public class FocusListBinding extends FocusListBaseBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; under the root, slot 2 is filled by the included layout_back_toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_back_toolbar"}, new int[]{2}, new int[]{R.layout.layout_back_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Id-found views fill slots 3 to 6: header, list, bottom bar and bottom text.
        sViewsWithIds.put(R.id.sfClassHead, 3);
        sViewsWithIds.put(R.id.rvFoucs, 4);
        sViewsWithIds.put(R.id.llBottom, 5);
        sViewsWithIds.put(R.id.tvBottom, 6);
    }
    // views
    @Nullable
    private final com.ixvevel.chuji.databinding.ToolbarDataBinding layoutBackToolbar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FocusListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FocusListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observables are registered. The slot order decides which
        // view lands in each parent field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.layoutBackToolbar = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[2];
        // Makes the toolbar a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.layoutBackToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2. Either bit passes the 0x3 test in
                // executeBindings, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        layoutBackToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Toolbar work counts as pending, because this binding runs it.
        if (layoutBackToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the view model variable
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.fans.FocusListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.fans.FocusListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed; the views update when the requested rebind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included toolbar.
        layoutBackToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no observed change can reach here with work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swaps out the flags under the lock, so bits raised later start a fresh pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.ixvevel.chuji.ui.my.fans.FocusListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.refreshCommand
        com.ixvevel.module_base.callback.BindingCommand viewModelRefreshCommand = null;
        // viewModel.loadMoreCommand
        com.ixvevel.module_base.callback.BindingCommand viewModelLoadMoreCommand = null;



        // For a null view model both commands stay null and are passed to the refresh adapters as
        // null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelRefreshCommand = viewModel.refreshCommand;
            viewModelLoadMoreCommand = viewModel.loadMoreCommand;
        }
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the toolbar and
        // both refresh callbacks are rebound.
        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutBackToolbar.setViewModel(viewModel);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnLoadMore(this.refreshLayout, viewModelLoadMoreCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnRefresh(this.refreshLayout, viewModelRefreshCommand);
        }
        // Lets the toolbar apply its own pending bindings in this pass.
        executeBindingsOn(layoutBackToolbar);
    }
}
