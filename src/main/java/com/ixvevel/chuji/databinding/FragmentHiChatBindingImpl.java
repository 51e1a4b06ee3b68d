/*
 * Wires the hi-chat layout to its view model: the constructor collects eight views through
 * mapBindings, setViewModel records the model and raises a dirty bit, and executeBindings later
 * copies four click commands from the model onto the left, middle and right icons and the title.
 * The dirty bits let one binding pass cover several changes, and a null model binds null commands
 * to all four views.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

public class FragmentHiChatBindingImpl extends FragmentHiChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only slots 5 to 7 come from ids; slots 1 to 4 hold views found by their binding tags, and
    // slot 0 is the root, giving the size 8 below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 5);
    sViewsWithIds.put(R.id.fIndicator, 6);
    sViewsWithIds.put(R.id.viewPager, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentHiChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentHiChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.shizhefei.view.indicator.FixedIndicatorView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[5]
        , (com.shizhefei.view.viewpager.SViewPager) bindings[7]
        );
    // The tagged views have their marker tags cleared after lookup, so they carry no binding tag
    // afterwards.
    this.ivLeft.setTag(null);
    this.ivMiddle.setTag(null);
    this.ivRight.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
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
    if (7 == variableId) {
      setViewModel((com.ixvevel.chuji.ui.hichat.HiChatViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixvevel.chuji.ui.hichat.HiChatViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Marks the model as changed; notifyPropertyChanged(7) tells property listeners and
      // requestRebind schedules executeBindings.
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
      // Reset under the lock so a change arriving during this pass sets a fresh bit and triggers
      // another pass.
      mDirtyFlags = 0;
    }
    com.ixvevel.chuji.ui.hichat.HiChatViewModel viewModel = this.viewModel;
    com.ixvevel.module_base.callback.BindingCommand ivLeftOnClickBindingCommand = null;
    com.ixvevel.module_base.callback.BindingCommand ivRightOnClickBindingCommand = null;
    com.ixvevel.module_base.callback.BindingCommand tvTitleOnClickBindingCommand = null;
    com.ixvevel.module_base.callback.BindingCommand ivMiddleOnClickBindingCommand = null;

    // Mask 0x3 covers both the model bit and the null bit, so a new model (0x1) and invalidateAll
    // (0x2) both reach this block; for example after setViewModel the flags are 0x1, and 0x1 & 0x3
    // is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the four commands stay null and are still passed to the
                // adapter below.
                if (viewModel != null) {
                    tvTitleOnClickBindingCommand = viewModel.openNearbyCommand;
                    ivMiddleOnClickBindingCommand = viewModel.showDialogCommand;
                    ivLeftOnClickBindingCommand = viewModel.openRankingCommand;
                    ivRightOnClickBindingCommand = viewModel.startSearchCommand;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.ivLeft, ivLeftOnClickBindingCommand);
        com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.ivMiddle, ivMiddleOnClickBindingCommand);
        com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.ivRight, ivRightOnClickBindingCommand);
        com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.tvTitle, tvTitleOnClickBindingCommand);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.null
  flag mapping end*/
}
