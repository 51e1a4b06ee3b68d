/*
 * Binds a five-view video-list layout to an AnchorVideoViewModel, giving its onRefresh and
 * onLoadMore commands to the root SmartRefreshLayout. setViewModel and invalidateAll mark
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, then rebinds both
 * listeners whenever any bit was set. No observables are watched, so nothing else triggers a
 * rebind.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.widget.AutoPollRecyclerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 主播视频数据绑定实现
 */
public class AnchorVideoBindingImpl2 extends AnchorVideoBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        // These ids fill slots 1 to 4 of the bindings array. Slot 0 is the root refresh layout.
        sViewsWithIds.put(R.id.sfClassHead, 1);
        sViewsWithIds.put(R.id.rvVideo, 2);
        sViewsWithIds.put(R.id.llBottom, 3);
        sViewsWithIds.put(R.id.tvBottom, 4);

    }

    /**
     * 0x1 means a new view model and 0x2 a full invalidate. The value is -1 until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public AnchorVideoBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AnchorVideoBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 is why onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (SmartRefreshLayout) bindings[0]
                , (AutoPollRecyclerView) bindings[2]
                , (MaterialHeader) bindings[1]
                , (TextView) bindings[4]
        );
        // Clears the root's binding tag, then schedules the first full bind.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 7 is accepted. Other ids return false and the value is ignored.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.anchor.AnchorVideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.anchor.AnchorVideoViewModel ViewModel) {
        this.viewModel = ViewModel;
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
        // Taking and clearing the bits under the lock keeps a concurrent setViewModel from being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.ui.anchor.AnchorVideoViewModel viewModel = this.viewModel;
        com.ixvevel.module_base.callback.BindingCommand onRefresh = null;
        com.ixvevel.module_base.callback.BindingCommand onLoadMore = null;

        // Example: setViewModel sets 0x1, and 0x1 & 0x3 is nonzero, so both commands are re-read.
        // A null view model leaves both null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.onRefresh
                onRefresh = viewModel.onRefresh;
                // read viewModel.onLoadMore
                onLoadMore = viewModel.onLoadMore;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Load-more is attached before refresh, and both target the same root layout.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnLoadMore(this.refreshLayout, onLoadMore);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnRefresh(this.refreshLayout, onRefresh);
        }
    }
}
