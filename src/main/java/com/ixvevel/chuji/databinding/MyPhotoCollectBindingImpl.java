/*
 * Concrete binding that connects a view model's refresh and load-more commands to a
 * SmartRefreshLayout. mapBindings fills three slots: the root LinearLayout (0), the tagged refresh
 * layout (1) and the list, found by id (2). Setting the view model or calling invalidateAll sets a
 * dirty bit and requests a rebind. executeBindings then reads and clears the bits under the lock
 * and passes both commands to CommonBindingAdapters.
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
import com.ixvevel.module_base.callback.BindingCommand;

/**
 * Binding for the collected photos tab: pull-to-refresh and load-more bound to the view model, and the grid.
 */
public class MyPhotoCollectBindingImpl extends MyPhotoCollectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null value means no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list needs an id lookup; the other views carry binding tags that mapBindings
        // reads.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyPhotoCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 3 must exceed the highest index used, which is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyPhotoCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Clears the binding tag that let mapBindings place this view in slot 1.
        this.refreshLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the first dirty state, so the refresh layout gets its commands on the first pass,
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so the all-ones start value becomes just the
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. The flags are read under the same lock the
            // setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one handled; any other id returns false.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.collect.MyPhotoCollectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.collect.MyPhotoCollectViewModel ViewModel) {
        // The field is written before the flag bit is set, so the pass that handles the bit reads
        // the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count is 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so bits set during the
            // pass carry over to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.ui.my.collect.MyPhotoCollectViewModel viewModel = this.viewModel;
        BindingCommand viewModelLoadMoreCommand = null;
        BindingCommand viewModelRefreshCommand = null;

        // The mask 0x3L covers both bits. After setViewModel the flags are 0x1 and 0x1 & 0x3 = 1;
        // after invalidateAll they are 0x2 and 0x2 & 0x3 = 2. Either case reaches this block.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model both commands stay null, and null is what the adapters
            // receive.
            if (viewModel != null) {
                viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                viewModelRefreshCommand = viewModel.refreshCommand;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Refresh and load-more are both set on the same refresh layout, each from its own
            // command.
            CommonBindingAdapters.bindOnRefresh(this.refreshLayout, viewModelRefreshCommand);
            CommonBindingAdapters.bindOnLoadMore(this.refreshLayout, viewModelLoadMoreCommand);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
