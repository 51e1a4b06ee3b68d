/*
 * Binds a five-view photo-list layout to an AnchorPhotoViewModel, handing its refresh and
 * load-more commands to the root SmartRefreshLayout. Setting the view model or invalidating ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and
 * rebinds both listeners. No observable fields are tracked, so only a new view model or
 * invalidateAll causes a rebind.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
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
 * 主播照片数据绑定实现
 */
public class AnchorPhotoBindingImpl extends AnchorPhotoBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 1 to 4 of the bindings array. Slot 0 is the root refresh layout.
        sViewsWithIds.put(R.id.sfClassHead, 1);
        sViewsWithIds.put(R.id.rvPhoto, 2);
        sViewsWithIds.put(R.id.llBottom, 3);
        sViewsWithIds.put(R.id.tvBottom, 4);
    }

    /**
     * 0x1 means the view model was set and 0x2 is a full invalidate. The value is -1 until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public AnchorPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AnchorPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (SmartRefreshLayout) bindings[0]
                , (AutoPollRecyclerView) bindings[2]
                , (MaterialHeader) bindings[1]
                , (TextView) bindings[4]
        );
        // Clears the tag mapBindings used to find the root, then schedules the first full bind.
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
        // Only variable id 7 is accepted; other ids return false.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.anchor.AnchorPhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.anchor.AnchorPhotoViewModel ViewModel) {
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
        // Bits are taken and cleared under the lock, so a setViewModel arriving during binding
        // schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.ui.anchor.AnchorPhotoViewModel viewModel = this.viewModel;
        com.ixvevel.module_base.callback.BindingCommand refreshCommand = null;
        com.ixvevel.module_base.callback.BindingCommand loadMoreCommand = null;

        // Either bit (mask 0x3) re-reads both commands. With a null view model both stay null, and
        // null is what the adapters receive.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.refreshCommand
                refreshCommand = viewModel.refreshCommand;
                // read viewModel.loadMoreCommand
                loadMoreCommand = viewModel.loadMoreCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Load-more is bound before refresh, and both go to the same root layout.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnLoadMore(this.refreshLayout, loadMoreCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnRefresh(this.refreshLayout, refreshCommand);
        }
    }
}
