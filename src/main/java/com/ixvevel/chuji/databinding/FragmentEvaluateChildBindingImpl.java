/*
 * Wires an EvaluateChildViewModel's refresh and load-more commands to the SmartRefreshLayout that
 * is this screen's root. The other four views are found by id and carry no bindings. With no
 * observables registered, only a new view model (bit 0x1) or a full invalidation (bit 0x2) leads
 * executeBindings to rebind.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.ui.my.evaluate.EvaluateChildViewModel;
import com.ixvevel.module_base.callback.BindingCommand;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class FragmentEvaluateChildBindingImpl extends FragmentEvaluateChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids fill slots 1 to 4 of the five-entry bindings array, and slot 0 holds the root
        // refresh layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sfClassHead, 1);
        sViewsWithIds.put(R.id.rvEvaluateAnchor, 2);
        sViewsWithIds.put(R.id.llBottom, 3);
        sViewsWithIds.put(R.id.tvBottom, 4);
    }

    public FragmentEvaluateChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEvaluateChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (SmartRefreshLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (ClassicsHeader) bindings[1]
            , (TextView) bindings[4]
            );
        // refreshLayout is the root, so its binding tag is cleared before setRootTag ties this
        // binding to it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit, 0x2, is enough because the bind pass checks only 0x3.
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
        // Variable id 7 is the only one accepted; any other id returns false and changes nothing.
        if (7 == variableId) {
            setViewModel((EvaluateChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the view model, even to null, marks bit 0x1 and schedules a pass that rebinds both
     * refresh commands.
     */
    public void setViewModel(@Nullable EvaluateChildViewModel viewModel) {
        this.viewModel = viewModel;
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
        EvaluateChildViewModel viewModel = this.viewModel;
        // Both commands start as null, so with no view model both refresh adapters receive null.
        BindingCommand viewModelLoadMoreCommand = null;
        BindingCommand viewModelRefreshCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }
        }
        // Both commands are applied to the same refresh layout in one step, since both come from
        // the same view model object.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapters.bindOnLoadMore(this.refreshLayout, viewModelLoadMoreCommand);
            CommonBindingAdapters.bindOnRefresh(this.refreshLayout, viewModelRefreshCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
