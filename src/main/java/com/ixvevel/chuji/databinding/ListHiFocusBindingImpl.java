/*
 * Binds the hi-focus list layout, whose root is itself the refresh layout, to a HiFocusViewModel.
 * setViewModel stores the model and flags it, and executeBindings attaches the model's refresh and
 * load-more commands to that refresh layout.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

public class ListHiFocusBindingImpl extends FragmentHiFoucusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 1 to 4; slot 0 is the root, so five slots are passed to mapBindings and no
    // separate root field is kept.
    sViewsWithIds.put(R.id.sfClassHead, 1);
    sViewsWithIds.put(R.id.rvHiChat, 2);
    sViewsWithIds.put(R.id.llBottom, 3);
    sViewsWithIds.put(R.id.tvBottom, 4);
  }

  public ListHiFocusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ListHiFocusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The refresh layout is passed from slot 0, the root view itself, rather than from an id slot.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smartrefresh.header.MaterialHeader) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Removes the binding tag from the root refresh layout after lookup.
    this.refreshLayout.setTag(null);
    setRootTag(root);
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
    // Accepts only id 7, the same id raised by notifyPropertyChanged in setViewModel; other ids
    // return false.
    if (7 == variableId) {
      setViewModel((com.ixvevel.chuji.ui.hichat.HiFocusViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixvevel.chuji.ui.hichat.HiFocusViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Sets bit 0x1; the later pass sees 0x1 & 0x3 as nonzero and rebinds both commands.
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
    // The field is copied once so the whole pass works on one model even if setViewModel runs
    // meanwhile.
    com.ixvevel.chuji.ui.hichat.HiFocusViewModel viewModel = this.viewModel;
    com.ixvevel.module_base.callback.BindingCommand viewModelOnRefreshCommand = null;
    com.ixvevel.module_base.callback.BindingCommand viewModelOnLoadMoreCommand = null;

    if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves both commands null, and the null values are still handed to
                // the adapters.
                if (viewModel != null) {
                    viewModelOnRefreshCommand = viewModel.refreshCommand;
                    viewModelOnLoadMoreCommand = viewModel.loadMoreCommand;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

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
