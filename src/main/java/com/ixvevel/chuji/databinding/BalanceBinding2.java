/*
 * Binds a balance screen's layout to a BalanceViewModel and to an included back-toolbar binding.
 * Five observable fields drive the views: a sign flag and a user type pick which of four layouts
 * are visible, a company string is appended to a resource text, and balance and withdrawAmount are
 * kept two-way in step with a text view and an edit box. Setters and field changes OR bits into a
 * dirty mask. executeBindings snapshots and clears it under the lock, updates the affected views,
 * then runs the toolbar's pending bindings. The toolbar also follows every invalidate, pending
 * check and lifecycle owner change.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.ui.my.details.BalanceViewModel;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.UserInfoEntity;

/**
 * Fills in the abstract BalanceBinding. signedLayout, unsignedLayout, statusThreeLayout,
 * statusFourLayout, userInfo and viewModel are fields of that superclass.
 */
public class BalanceBinding2 extends BalanceBinding {

  /**
   * Thirteen slots with one include: inside the root at slot 0, slot 11 is layout_back_toolbar,
   * and mapBindings puts that include's binding object into bindings[11].
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[] {"layout_back_toolbar"}, new int[] {11}, new int[] {R.layout.layout_back_toolbar});
    sViewsWithIds = new SparseIntArray();
    // tvBalance_two is found only by id and lands in slot 12.
    sViewsWithIds.put(R.id.tvBalance_two, 12);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Two-way bound to viewModel.withdrawAmount: rebinds write the field in, and balanceListener
   * writes edits back.
   */
  @NonNull
  private final EditText balanceInput;
  /**
   * Shows viewModel.balance, and contractListener writes edits back into that same field.
   */
  @NonNull
  private final TextView subtitleText;
  @NonNull
  private final TextView recordButton;
  @NonNull
  private final TextView cashOutButton;
  /**
   * Shows R.string.withdraw_qianyue followed by the company text.
   */
  @NonNull
  private final TextView contractText;
  @NonNull
  private final TextView detailButton;
    /**
     * Binding of the included toolbar. This class forwards its invalidate, pending check,
     * lifecycle owner and execute calls to it.
     */
    @Nullable
    private final ToolbarDataBinding toolbarBinding;

  /**
   * Copies subtitleText's current text into viewModel.balance, and does nothing while the view
   * model or that field is null. The set() arrives as local field 2, marks 0x4 and leads to a
   * rebind of subtitleText with the same text, which the adapter's setText leaves untouched.
   */
  private InverseBindingListener contractListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.balance.get()
      //         is viewModel.balance.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(subtitleText);
      // localize variables for thread safety
      // viewModel
      BalanceViewModel viewModel = BalanceBinding2.this.viewModel;
      // viewModel.balance
      ObservableField<String> viewModelBalance = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.balance != null
      boolean viewModelBalanceJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelBalance = viewModel.balance;

        viewModelBalanceJavaLangObjectNull = (viewModelBalance) != (null);
        if (viewModelBalanceJavaLangObjectNull) {




          viewModelBalance.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Copies balanceInput's text into viewModel.withdrawAmount. That field is local field 4, so the
   * change marks bit 0x10.
   */
  private InverseBindingListener balanceListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.withdrawAmount.get()
      //         is viewModel.withdrawAmount.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(balanceInput);
      // localize variables for thread safety
      // viewModel
      BalanceViewModel viewModel = BalanceBinding2.this.viewModel;
      // viewModel.withdrawAmount
      ObservableField<String> viewModelWithdrawAmount = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.withdrawAmount != null
      boolean viewModelWithdrawAmountJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelWithdrawAmount = viewModel.withdrawAmount;

        viewModelWithdrawAmountJavaLangObjectNull = (viewModelWithdrawAmount) != (null);
        if (viewModelWithdrawAmountJavaLangObjectNull) {




          viewModelWithdrawAmount.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  // dirty flag
  private  long dirtyFlags = -1L;

  /**
   * mapBindings fills 13 slots (0 to 12), including the toolbar's binding at 11.
   */
  public BalanceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root
) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private BalanceBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 local fields match registration ids 0 to 4 in executeBindings. The views at slots 1,
    // 8, 6, 10 and 12 go to the superclass in its constructor's order.
    super(bindingComponent, root, 5
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[12]
        );
    // Each view's tag is cleared once mapBindings no longer needs it for lookup.
    this.balanceInput = (android.widget.EditText) bindings[2];
    this.balanceInput.setTag(null);
    this.contractText = (android.widget.TextView) bindings[9];
    this.contractText.setTag(null);
    this.recordButton = (android.widget.TextView) bindings[3];
    this.recordButton.setTag(null);
    this.cashOutButton = (android.widget.TextView) bindings[5];
    this.cashOutButton.setTag(null);
    this.detailButton = (android.widget.TextView) bindings[7];
    this.detailButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.signedLayout.setTag(null);
        this.statusFourLayout.setTag(null);
        this.unsignedLayout.setTag(null);
        this.statusThreeLayout.setTag(null);
        // The include arrives as a binding object, not a view. setContainedBinding links it to
        // this binding, so its rebind requests are routed through here.
        toolbarBinding = (ToolbarDataBinding) bindings[11];
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
    // Replaces the initial -1 with 0x80 and invalidates the toolbar, so the first pass binds
    // everything.
    invalidateAll();
  }

  /**
   * Sets only 0x80, which every mask tested in executeBindings includes. It also invalidates the
   * toolbar, so both bindings rebind fully on the next pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x80L;
    }
      toolbarBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Pending when either this binding's mask or the toolbar's still has work.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
      if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  /**
   * Id 2 goes to setUserInfo and 7 to setViewModel. Other ids return false, and a wrong object
   * type for a known id fails its cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setUserInfo((UserInfoEntity) variable);
    }
    else if (7 == variableId) {
      setViewModel((BalanceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the entity without marking a bit, notifying or scheduling a rebind. No view in
   * executeBindings reads userInfo.
   */
  @Override
  public void setUserInfo(@Nullable UserInfoEntity UserInfo) {
    this.userInfo = UserInfo;
  }
  /**
   * 0x40 sits in every view-model mask (0xc0, 0xc9, 0xc8, 0xc2, 0xc4, 0xd0). Replacing the view
   * model therefore re-reads all five observables and the three commands, and hands the model to
   * the toolbar.
   */
  public void setViewModel(@Nullable BalanceViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  /**
   * Forwards the same owner to the included toolbar binding so both observe with it.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * localFieldId is the registration id: 0 is viewModel.isComplete, 1 company, 2 balance, 3
   * userType and 4 withdrawAmount. Each handler sets bit 1 << id, for example id 3 gives 0x8.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onBalanceChanged((ObservableField<Integer>) object, fieldId);
      case 1 :
        return onTitleChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onContractChanged((ObservableField<String>) object, fieldId);
      case 3 :
        return onStatusChanged((ObservableField<Integer>) object, fieldId);
      case 4 :
        return onSubtitleChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a whole-value change, counts. Other property ids return false and schedule
   * nothing.
   */
  private boolean onBalanceChanged(ObservableField<Integer> Balance, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
        }
      return true;
    }
    return false;
  }
  private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
        }
      return true;
    }
    return false;
  }
  private boolean onContractChanged(ObservableField<String> Contract, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
        }
      return true;
    }
    return false;
  }
  private boolean onStatusChanged(ObservableField<Integer> Status, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x8L;
        }
      return true;
    }
    return false;
  }
  private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x10L;
        }
      return true;
    }
    return false;
  }

  /**
   * Bits: 0x1 isComplete, 0x2 company, 0x4 balance, 0x8 userType, 0x10 withdrawAmount, 0x40 new
   * view model and 0x80 full invalidate. Bits from 0x100 up are written only to the local copy to
   * note which visibility branch ran.
   */
  @Override
  protected void executeBindings() {
    // Snapshots and clears the mask under the lock, so a change made during this pass sets a new
    // bit for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        BalanceViewModel viewModel = this.viewModel;
        BindingCommand viewModelBigVAuthentication = null;
        BindingCommand viewModelLoginOut = null;
        BindingCommand viewModelWithdrawAll = null;
        ObservableField<Integer> viewModelSignStatus = null;
        ObservableField<Integer> viewModelStatus = null;
        Integer viewModelSignStatusGet = null;
        Integer viewModelStatusGet = null;
        int signStatusUnboxed = 0;
        int statusUnboxed = 0;
        boolean statusIsTwo = false;
        boolean signedAndStatusTwo = false;
        boolean unsignedAndStatusTwo = false;
        boolean statusIsFour = false;
        boolean statusIsThree = false;
        int signedVisibility = 0;
        int unsignedVisibility = 0;
        int statusFourVisibility = 0;
        int statusThreeVisibility = 0;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        String contractString = null;
        ObservableField<String> viewModelBalance = null;
        String viewModelBalanceGet = null;
        ObservableField<String> viewModelWithdrawAmount = null;
        String viewModelWithdrawAmountGet = null;

        // 0xdf covers every bit a setter or field change can set, so this block is skipped only
        // when none of them is set.
        if ((dirtyFlags & 0xdfL) != 0) {

            // Commands are plain fields, re-read only on a new view model or a full rebind. They
            // stay null if the view model is null.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::bigVAuthentication
                        viewModelBigVAuthentication = viewModel.bigVCommand;
                        // read viewModel::loginOut
                        viewModelLoginOut = viewModel.calculateCommand;
                        // read viewModel::withdrawAll
                        viewModelWithdrawAll = viewModel.withdrawAllCommand;
                    }
            }
            // 0xc9 means isComplete or userType changed, a new view model arrived, or a full
            // rebind is due. Both fields are registered and read together, so a change to either
            // re-reads both.
            if ((dirtyFlags & 0xc9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signStatus
                        viewModelSignStatus = viewModel.isComplete;
                        // read viewModel.status
                        viewModelStatus = viewModel.userType;
                    }
                    updateRegistration(0, viewModelSignStatus);
                    updateRegistration(3, viewModelStatus);


                    if (viewModelSignStatus != null) {
                        // read viewModel.signStatus.get()
                        viewModelSignStatusGet = viewModelSignStatus.get();
                    }
                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
                    // safeUnbox turns a null Integer into 0. With a missing view model or field,
                    // status and sign are 0, and every layout below ends up GONE.
                    signStatusUnboxed = ViewDataBinding.safeUnbox(viewModelSignStatusGet);
                    statusUnboxed = ViewDataBinding.safeUnbox(viewModelStatusGet);


                    // read viewModel.status.get() == 2
                    statusIsTwo = (statusUnboxed) == (2);
                    // read viewModel.status.get() == 2 && viewModel.signStatus.get() == 1
                    signedAndStatusTwo = statusIsTwo & ((signStatusUnboxed) == (1));
                    // read viewModel.status.get() == 2 && viewModel.signStatus.get() == 0
                    unsignedAndStatusTwo = statusIsTwo & ((signStatusUnboxed) == (0));
                if((dirtyFlags & 0xc9L) != 0) {
                    if(signedAndStatusTwo) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc9L) != 0) {
                    if(unsignedAndStatusTwo) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // 0 is View.VISIBLE and 8 is View.GONE. Example: userType 2 with isComplete 1
                    // shows signedLayout and hides unsignedLayout, userType 2 with isComplete 0
                    // does the reverse, and any other userType hides both.
                    signedVisibility = ((signedAndStatusTwo) ? (0) : (8));
                    unsignedVisibility = ((unsignedAndStatusTwo) ? (0) : (8));
                // 0xc8 leaves out 0x1 because these two layouts depend only on userType, so a
                // change to isComplete alone skips them. Example: userType 3 shows only
                // statusThreeLayout, and 4 shows only statusFourLayout.
                if ((dirtyFlags & 0xc8L) != 0) {

                        // read viewModel.status.get() == 4
                        statusIsFour = (statusUnboxed) == (4);
                        // read viewModel.status.get() == 3
                        statusIsThree = (statusUnboxed) == (3);
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(statusIsFour) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(statusIsThree) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        statusFourVisibility = ((statusIsFour) ? (0) : (8));
                        statusThreeVisibility = ((statusIsThree) ? (0) : (8));
                }
            }
            // 0xc2 means company changed, a new view model arrived, or a full rebind is due. If
            // the company value is null, Java string concatenation appends the text null after the
            // resource string.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.company;
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                    // read @string/withdraw_qianyue + viewModel.title.get()
                    contractString = this.contractText.getResources().getString(R.string.withdraw_qianyue) + viewModelTitleGet;
            }
            // Balance is local field 2, so its own changes arrive as bit 0x4.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balance
                        viewModelBalance = viewModel.balance;
                    }
                    updateRegistration(2, viewModelBalance);


                    if (viewModelBalance != null) {
                        // read viewModel.balance.get()
                        viewModelBalanceGet = viewModelBalance.get();
                    }
            }
            // withdrawAmount is local field 4, so its own changes arrive as bit 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.withdrawAmount
                        viewModelWithdrawAmount = viewModel.withdrawAmount;
                    }
                    updateRegistration(4, viewModelWithdrawAmount);


                    if (viewModelWithdrawAmount != null) {
                        // read viewModel.withdrawAmount.get()
                        viewModelWithdrawAmountGet = viewModelWithdrawAmount.get();
                    }
            }
        }
        // Applies the two sign-dependent visibilities computed above under the same 0xc9
        // condition.
        if ((dirtyFlags & 0xc9L) != 0) {

            this.signedLayout.setVisibility(signedVisibility);
            this.unsignedLayout.setVisibility(unsignedVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.statusFourLayout.setVisibility(statusFourVisibility);
            this.statusThreeLayout.setVisibility(statusThreeVisibility);
        }
        // Hands the view model to the included toolbar. It also binds recordButton to
        // calculateCommand, cashOutButton to withdrawAllCommand and detailButton to bigVCommand.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.toolbarBinding.setViewModel(viewModel);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.recordButton, viewModelLoginOut);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.cashOutButton, viewModelWithdrawAll);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.detailButton, viewModelBigVAuthentication);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceInput, viewModelWithdrawAmountGet);
        }
        // Installs both text watchers only on a full rebind. The listeners read this.viewModel
        // each time they run, so a new view model needs no new watcher.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.balanceInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, balanceListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subtitleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contractListener);
        }
        // Writes viewModel.balance into subtitleText.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelBalanceGet);
        }
        // Writes the resource text plus company into contractText.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contractText, contractString);
        }
        // Runs the toolbar's own pending bindings last, after setViewModel above has marked them,
        // so the toolbar is brought up to date in the same pass.
        executeBindingsOn(toolbarBinding);
    }
}
