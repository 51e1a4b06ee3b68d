/*
 * Binds the MeCall list layout, where a linear root holds a refresh layout, list and bottom bar.
 * The constructor maps five slots, clears the tags of the root and refresh layout and invalidates;
 * setViewModel marks the model dirty, and executeBindings attaches the model's refresh and
 * load-more commands to the refresh layout.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

public class ListMeCallBindingImpl extends ListMeCallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slots 2 to 4 come from ids; the refresh layout at slot 1 is found by its binding tag
    // and slot 0 is the root.
    sViewsWithIds.put(R.id.rv_content, 2);
    sViewsWithIds.put(R.id.llBottom, 3);
    sViewsWithIds.put(R.id.tvBottom, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ListMeCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ListMeCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Both tagged views lose their binding tags after lookup.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Starts with flag 0x2 so the first pass runs and binds null commands if no model is set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only id 7 is accepted; others return false.
    if (7 == variableId) {
      setViewModel((com.ixvevel.chuji.ui.my.record.MeCallViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.record.MeCallViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Example: with flags 0 after a pass, this makes them 0x1, hasPendingBindings returns true,
      // and the next pass rebinds.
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
      // Clearing inside the lock keeps a concurrent setViewModel from being lost.
      mDirtyFlags = 0;
    }
    com.ixvevel.chuji.ui.my.record.MeCallViewModel viewModel = this.viewModel;
    com.ixvevel.module_base.callback.BindingCommand viewModelOnRefreshCommand = null;
    com.ixvevel.module_base.callback.BindingCommand viewModelOnLoadMoreCommand = null;

    // Either bit in 0x3 reads the commands; a null model leaves both null.
    if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelOnRefreshCommand = viewModel.refreshCommand;
                    viewModelOnLoadMoreCommand = viewModel.loadMoreCommand;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both adapters receive the refresh layout, and a null command is passed through as well.
        com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnLoadMore(this.refreshLayout, viewModelOnLoadMoreCommand);
        com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnRefresh(this.refreshLayout, viewModelOnRefreshCommand);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.null
  flag mapping end*/
}
