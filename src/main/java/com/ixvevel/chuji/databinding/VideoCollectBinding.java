/*
 * Binds the video collection layout's refresh layout to a MyVideoCollectViewModel. The view tree
 * is mapped into three slots: the root is slot 0, the SmartRefreshLayout found by tag is slot 1,
 * and the RecyclerView with id rv_content is slot 2. setViewModel stores the model in mViewModel,
 * and it and invalidateAll set a dirty bit. executeBindings then attaches the model's
 * refreshCommand and loadMoreCommand as pull-to-refresh and load-more handlers. No observable
 * fields are tracked, so a command replaced inside the same view model is not picked up until the
 * model is set again or everything is invalidated.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

public class VideoCollectBinding extends MyVideoCollectBinding {

    /**
     * There are no included layouts, so mapBindings takes null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_content, 2);
    }

    @NonNull
    private final android.widget.LinearLayout rootContainer;
    private long mDirtyFlags = -1L;

    public VideoCollectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VideoCollectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView and SmartRefreshLayout go to the superclass constructor with a count of
        // 0 observable fields; refreshLayout, used below, is reached through the superclass.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        // Clears the tag by which mapBindings located the refresh layout.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 alone triggers a full pass, since executeBindings tests the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 7 is handled; any other id returns false and leaves state untouched.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.collect.MyVideoCollectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.collect.MyVideoCollectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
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
        synchronized (this) {
            // Copy and clear under the lock, so bits set during a pass survive to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.ixvevel.chuji.ui.my.collect.MyVideoCollectViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // read viewModel.refreshCommand
            com.ixvevel.module_base.callback.BindingCommand viewModelRefreshCommand = null;
            // read viewModel.loadMoreCommand
            com.ixvevel.module_base.callback.BindingCommand viewModelLoadMoreCommand = null;


            // With a null view model both commands stay null and are passed as null to the refresh
            // and load-more adapters.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRefreshCommand = viewModel.refreshCommand;
                viewModelLoadMoreCommand = viewModel.loadMoreCommand;
            }


            if ((dirtyFlags & 0x3L) != 0) {
                com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnRefresh(this.refreshLayout, viewModelRefreshCommand);
                com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnLoadMore(this.refreshLayout, viewModelLoadMoreCommand);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
