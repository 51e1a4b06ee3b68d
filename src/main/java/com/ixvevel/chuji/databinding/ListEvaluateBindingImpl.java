/*
 * Binds the evaluate list layout, which embeds a back-toolbar layout as a nested binding. The
 * constructor maps seven slots, registers the toolbar binding as contained, and invalidates both.
 * Invalidation, pending checks and the lifecycle owner are all forwarded to the toolbar binding,
 * and executeBindings passes the same view model to it before hooking the refresh and load-more
 * commands onto the refresh layout and then running the toolbar's own pass.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

public class ListEvaluateBindingImpl extends ListEvaluateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: slot 0 is the root, slot 1 the refresh layout found by its tag, slot 2 the
    // included toolbar, and slots 3 to 6 come from the id table.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include sits inside slot 0 and its binding is stored at slot 2, inflated from
    // layout_back_toolbar.
    sIncludes.setIncludes(0, 
            new String[] {"layout_back_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_back_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sfClassHead, 3);
    sViewsWithIds.put(R.id.rvEvaluateNormal, 4);
    sViewsWithIds.put(R.id.llBottom, 5);
    sViewsWithIds.put(R.id.tvBottom, 6);
  }

  // views
  @Nullable
  private final com.ixvevel.chuji.databinding.ToolbarDataBinding mboundView01;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ListEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ListEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.scwang.smartrefresh.header.MaterialHeader) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView01 = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[2];
    setContainedBinding(this.mboundView01);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated too, so a full refresh rebinds the embedded layout as well.
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here, even when this binding's own flags are
    // clear.
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (7 == variableId) {
      setViewModel((com.ixvevel.chuji.ui.my.evaluate.EvaluateNormalViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.evaluate.EvaluateNormalViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the toolbar binding observes lifecycle-aware data with the same owner.
    mboundView01.setLifecycleOwner(lifecycleOwner);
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
    com.ixvevel.chuji.ui.my.evaluate.EvaluateNormalViewModel viewModel = this.viewModel;
    com.ixvevel.module_base.callback.BindingCommand viewModelOnLoadMoreCommand = null;
    com.ixvevel.module_base.callback.BindingCommand viewModelOnRefreshCommand = null;

    // 0x1 is set by setViewModel and 0x2 by invalidateAll; either one reads both commands, which
    // stay null if the model is null.
    if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelOnRefreshCommand = viewModel.refreshCommand;
                    viewModelOnLoadMoreCommand = viewModel.loadMoreCommand;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The toolbar receives the same evaluate model, possibly null, whenever the model bit or
        // null bit is set.
        this.mboundView01.setViewModel(viewModel);
        com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnLoadMore(this.refreshLayout, viewModelOnLoadMoreCommand);
        com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnRefresh(this.refreshLayout, viewModelOnRefreshCommand);
    }
    // Runs the toolbar's pending bindings on every pass, not only when flags 0x3 are set.
    executeBindingsOn(mboundView01);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.null
  flag mapping end*/
}
