/*
 * Binds a fans-list screen to a FansListViewModel: a root LinearLayout, a SmartRefreshLayout, a
 * RecyclerView, a MaterialHeader, a bottom bar and an included back-toolbar binding. The
 * constructor maps the views into a seven-slot array, passes five of them to the parent class and
 * calls invalidateAll, so the first pass binds everything. setViewModel raises bit 0x1 and
 * invalidateAll sets bit 0x2. Neither touches a view; both only request a rebind. executeBindings
 * clears the flags and, if either bit was set, gives the view model to the toolbar and wires its
 * refresh and load-more commands onto the refresh layout. No observable fields are registered, so
 * changes inside the view model never start a pass.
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

public class FansListBinding2 extends FansListBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots, matching the count passed to mapBindings: slot 0 is the root and slots 1 to
        // 6 hold the tagged, included and id-found views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Under the root (slot 0), the include that fills slot 2 is inflated from
        // layout_back_toolbar.
        sIncludes.setIncludes(0, new String[]{"layout_back_toolbar"}, new int[]{2}, new int[]{R.layout.layout_back_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views located by id rather than by binding tag, each given a fixed slot: 3 header, 4
        // list, 5 bottom bar, 6 bottom text.
        sViewsWithIds.put(R.id.sfClassHead, 3);
        sViewsWithIds.put(R.id.rvFans, 4);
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

    public FansListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FansListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides which view lands in each parent field. The local field count is 0
        // because nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.layoutBackToolbar = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[2];
        // Makes the toolbar a child of this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(this.layoutBackToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the tagged views.
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped. This loses nothing,
                // because 0x2 alone still passes the 0x3 test in executeBindings.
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
        // Pending work in the included toolbar also counts, since this binding runs that work in
        // its own pass.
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
            setViewModel((com.ixvevel.chuji.ui.my.fans.FansListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.fans.FansListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only marks the view model as changed; the views catch up when the requested rebind
            // runs executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Lets property-change listeners on this binding know that variable 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar follows the same lifecycle.
        layoutBackToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered (the local field count is 0), so no observed change can dirty
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so bits raised by another thread during
            // this pass wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.ixvevel.chuji.ui.my.fans.FansListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.refreshCommand
        com.ixvevel.module_base.callback.BindingCommand viewModelRefreshCommand = null;
        // viewModel.loadMoreCommand
        com.ixvevel.module_base.callback.BindingCommand viewModelLoadMoreCommand = null;



        // The commands are read on every pass but applied only under mask 0x3. A null view model
        // leaves both as null, and null is what the refresh adapters then receive.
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
        // Runs the toolbar's own pending bindings in this same pass, after its view model was set
        // just above.
        executeBindingsOn(layoutBackToolbar);
    }
}
