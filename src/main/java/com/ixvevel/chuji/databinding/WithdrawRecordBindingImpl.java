/*
 * Binds a withdrawal record view model to a pull-to-refresh layout and an included back toolbar.
 * The static setup places the toolbar include at slot 2 and locates the header and list by id at
 * slots 3 and 4. On a view model change or a full invalidation, executeBindings hands the refresh
 * and load-more commands to the refresh layout and the view model to the toolbar. It then runs the
 * toolbar's bindings; the list and header get no values from this binding.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

public class WithdrawRecordBindingImpl extends WithdrawRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // 5 slots. The include hangs off slot 0, the root layout, and the toolbar's binding fills
        // slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_back_toolbar"},
            new int[] {2},
            new int[] {com.ixvevel.chuji.R.layout.layout_back_toolbar});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.sfClassHead, 3);
        viewIds.put(R.id.rvWithdraw, 4);
    }
    // views
    @Nullable
    private final com.ixvevel.chuji.databinding.ToolbarDataBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public WithdrawRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private WithdrawRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header and list are found by id, so only the refresh layout, at slot 1, has its tag
        // cleared.
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[3]
            );
        this.toolbarBinding = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test, so a full invalidation resends both commands and the
                // view model even if the view model never changed.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own mask is
        // clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the view model; any other id returns false.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.details.WithdrawRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.details.WithdrawRecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so both bindings follow one lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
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
        com.ixvevel.chuji.ui.my.details.WithdrawRecordViewModel viewModel = this.viewModel;
        com.ixvevel.module_base.callback.BindingCommand viewModelRefreshCommand = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelLoadMoreCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves both commands null, and those nulls are still handed to
                // the refresh layout.
                if (viewModel != null) {
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbarBinding.setViewModel(viewModel);
            // Load-more is attached before refresh; both calls target the same layout.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnLoadMore(this.refreshLayout, viewModelLoadMoreCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnRefresh(this.refreshLayout, viewModelRefreshCommand);
        }
        // This runs after the toolbar has received the view model, so it binds the new value in
        // the same pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
