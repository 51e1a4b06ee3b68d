/*
 * Binds the refresh layout of the call-me layout to the load-more and refresh commands of a
 * CallMeViewModel. The constructor maps five views into an array, passes four of them to
 * CallMeBinding, and calls invalidateAll so the first pass binds. setViewModel and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock and reapplies both commands when either bit is set. There is no included layout and no
 * observable field, so the pending check looks only at the flags.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

public class CallMeBindingImpl extends CallMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots are 0 for the root, 1 for the refresh layout found by its tag, and 2 to 4 for
        // the views found by these ids; the array size of 5 passed to mapBindings must cover the
        // highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_content, 2);
        sViewsWithIds.put(R.id.llBottom, 3);
        sViewsWithIds.put(R.id.tvBottom, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CallMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CallMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order, so llBottom comes
        // from slot 3 and tvBottom from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full rebind and is the state left by the constructor.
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
        // Only variable id 7 is taken; any other id returns false and leaves the model unchanged.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.record.CallMeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.record.CallMeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new model, and ORing keeps a pending full-rebind bit.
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
            // Copying and clearing together under the lock means that bits set during this pass
            // trigger a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.module_base.callback.BindingCommand viewModelLoadMoreCommand = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelRefreshCommand = null;
        com.ixvevel.chuji.ui.my.record.CallMeViewModel viewModel = this.viewModel;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so both commands are read
        // again from the model, or stay null when the model is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnLoadMore(this.refreshLayout, viewModelLoadMoreCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnRefresh(this.refreshLayout, viewModelRefreshCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
