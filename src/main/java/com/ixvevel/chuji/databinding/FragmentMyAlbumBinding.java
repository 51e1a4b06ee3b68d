/*
 * Wires a MyAlbumViewModel into a layout with an included back toolbar, a refresh container around
 * the grid, and a tappable text view. Setting the view model flags a rebind. executeBindings then
 * attaches reloadCommand as the text view's click handler and loadMoreCommand as the refresh
 * container's load-more handler, and forwards the view model to the toolbar binding. No observable
 * field is watched, so only a new view model or a full invalidation triggers work.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.module_base.callback.BindingCommand;

/**
 * Binding for my album: the back toolbar, the add button (reloadCommand, which opens the camera) and load-more bound
 * to the view model, and the grid.
 */
public class FragmentMyAlbumBinding extends MyAlbumFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. Root slot 0 holds the back-toolbar include, whose binding goes in
        // slot 1. The refresh layout and the text view sit in slots 2 and 4, and the grid is found
        // by id into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_back_toolbar"}, new int[] {1}, new int[] {R.layout.layout_back_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final ToolbarDataBinding mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentMyAlbumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMyAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        // The tags that located these views are cleared once each view is stored.
        this.refreshLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ToolbarDataBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the full-rebind bit. Both checks in executeBindings mask with 0x3,
                // so it also covers the view model bit it overwrites.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work alone is enough to report pending bindings.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted, as the view model. Other ids return false and change nothing.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.album.MyAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.album.MyAlbumViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: setViewModel(null) leaves flags at 0x1. The next pass passes null commands
            // to the text view and load-more handler, and a null view model to the toolbar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are snapshotted and cleared under the lock, so a change during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.ui.my.album.MyAlbumViewModel viewModel = this.viewModel;
        BindingCommand viewModelLoadMoreCommand = null;
        BindingCommand viewModelReloadCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                viewModelReloadCommand = viewModel.reloadCommand;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The grid itself receives nothing from this pass; only the click and load-more
            // handlers and the toolbar are updated.
            CommonBindingAdapters.bindOnClick(this.mboundView4, viewModelReloadCommand);
            CommonBindingAdapters.bindOnLoadMore(this.refreshLayout, viewModelLoadMoreCommand);
            this.mboundView1.setViewModel(viewModel);
        }
        // Flushes the toolbar's bindings right after it receives the view model.
        executeBindingsOn(mboundView1);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
