/*
 * Connects the income list layout to an IncomeChildViewModel. Its root is the refresh layout; the
 * constructor maps five slots and invalidates, setViewModel raises the model bit and asks for a
 * rebind, and executeBindings reads the model's refresh and load-more commands and attaches them
 * to the refresh layout.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

public class ListIncomeBindingImpl extends ListIncomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Header, list, bottom bar and bottom text come from ids at slots 1 to 4; slot 0 is the root
    // refresh layout.
    sViewsWithIds.put(R.id.sfClassHead, 1);
    sViewsWithIds.put(R.id.rvIncome, 2);
    sViewsWithIds.put(R.id.llBottom, 3);
    sViewsWithIds.put(R.id.tvBottom, 4);
  }

  public ListIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ListIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Invalidating right away replaces the all-ones initial flags with 0x2, so the first pass
    // binds even before any model is set.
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
    // Any id other than 7 returns false and leaves the model untouched.
    if (7 == variableId) {
      setViewModel((com.ixvevel.chuji.ui.my.details.IncomeChildViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.details.IncomeChildViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The property id 7 matches the one setVariable accepts.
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
      // Flags are swapped out under the lock; a setViewModel call during the pass adds a new bit
      // and another pass follows.
      mDirtyFlags = 0;
    }
    com.ixvevel.chuji.ui.my.details.IncomeChildViewModel viewModel = this.viewModel;
    com.ixvevel.module_base.callback.BindingCommand viewModelOnRefreshCommand = null;
    com.ixvevel.module_base.callback.BindingCommand viewModelOnLoadMoreCommand = null;

    if ((dirtyFlags & 0x3L) != 0) {

                // When the model is null both commands remain null and are still passed on.
                if (viewModel != null) {
                    viewModelOnRefreshCommand = viewModel.refreshCommand;
                    viewModelOnLoadMoreCommand = viewModel.loadMoreCommand;
                }
    }
    // The same 0x3 check as above: both the model bit and the null bit lead here.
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
