/*
 * Shows the user's income figures. Three observable money strings from the view model get a "¥"
 * prefix and go into text views. A user-type check picks which waiting-income label to show, and
 * the view model's withdraw command becomes the click on the inner layout. Setters and observable
 * changes each OR a bit into the dirty mask and request a rebind. executeBindings copies and
 * clears the mask, recomputes only the values whose bits are set, re-registers the observables it
 * read, and finally runs the included toolbar's bindings.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.my.details.MyIncomeViewModel;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.UserInfoEntity;

public class MyIncomeBinding extends AbstractMyIncomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
    // Nine slots: root 0, withdraw layout 1, unliquidated, free, wait-label and total text views 2
    // to 5, toolbar include 6, and the indicator and pager found by ID at 7 and 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
            new String[] {"layout_back_toolbar"},
            new int[] {6},
            new int[] {com.ixvevel.chuji.R.layout.layout_back_toolbar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.magic_indicator, 7);
    sViewsWithIds.put(R.id.view_pager, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @Nullable
    private final com.ixvevel.chuji.databinding.ToolbarDataBinding mboundView6;

    public MyIncomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyIncomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three money observables watched as local IDs 0 to 2.
        super(bindingComponent, root, 3
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[6];
        // Ties the toolbar binding to this one so its rebind requests are routed through here.
        setContainedBinding(this.mboundView6);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view gets its value before display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit, and every mask tested in executeBindings
                // includes it, so the next pass recomputes every value.
                mDirtyFlags = 0x20L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Toolbar work counts as pending because executeBindings finishes by running it.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 2 is the user info and ID 7 the view model; any other ID is refused with false and
        // nothing changes.
        if (2 == variableId) {
            setUserInfo((com.ixvevel.module_base.db.model.UserInfoEntity) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.details.MyIncomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.ixvevel.module_base.db.model.UserInfoEntity userInfo) {
        this.mUserInfo = userInfo;
        synchronized(this) {
            // 0x8 appears only in mask 0x28, so a new user info recomputes just the waiting-income
            // label.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.details.MyIncomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is part of the masks 0x30, 0x31, 0x32 and 0x34, so swapping the view model
            // recomputes the withdraw command, all three amounts and the toolbar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local IDs match the updateRegistration calls in executeBindings: 0 total, 1 free, 2
        // unliquidated; an unknown ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFreeMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUnliquidatedMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalMoney(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalMoney, int fieldId) {
        // fieldId 0 is the whole-value notification ObservableField sends on set; only then is bit
        // 0x1 raised and true returned so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFreeMoney(androidx.databinding.ObservableField<java.lang.String> ViewModelFreeMoney, int fieldId) {
        // Same pattern for the free amount, raising 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnliquidatedMoney(androidx.databinding.ObservableField<java.lang.String> ViewModelUnliquidatedMoney, int fieldId) {
        // Same pattern for the unliquidated amount, raising 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock keeps changes that arrive during this
            // pass for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        UserInfoEntity userInfo = mUserInfo;
        MyIncomeViewModel viewModel = mViewModel;
        java.lang.String userInfoUsertypeIncomeWaitText = null;
        BindingCommand viewModelWithdrawCommand = null;
        java.lang.String viewModelTotalMoneyText = null;
        java.lang.String viewModelFreeMoneyText = null;
        java.lang.String viewModelUnliquidatedMoneyText = null;

        // 0x28 is user info (0x8) plus invalidate-all (0x20). A null user info leaves usertype at
        // 0, which gives income_wait; only usertype 2 gives income_wait_today.
        if ((dirtyFlags & 0x28L) != 0) {
            int userInfoUsertype = 0;
            if (userInfo != null) {
                // read userInfo.usertype
                userInfoUsertype = userInfo.getUsertype();
            }
            boolean userInfoUsertypeEqualsTwo = userInfoUsertype == 2;
            if (userInfoUsertypeEqualsTwo) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            // read userInfo.usertype == 2 ? @string/income_wait_today : @string/income_wait
            if (userInfoUsertypeEqualsTwo) {
                userInfoUsertypeIncomeWaitText = this.mboundView4.getResources().getString(R.string.income_wait_today);
            }
            else {
                userInfoUsertypeIncomeWaitText = this.mboundView4.getResources().getString(R.string.income_wait);
            }
        }
        // 0x37 joins the three amount bits, the view model and invalidate-all, so this block is
        // skipped when only the user info changed.
        if ((dirtyFlags & 0x37L) != 0) {
            // The withdraw command is read only for a new view model or invalidate-all; otherwise
            // it stays null, and the click binding below is skipped under the same mask.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.withdrawCommand
                viewModelWithdrawCommand = viewModel.withdrawCommand;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<java.lang.String> viewModelTotalMoney = null;
                if (viewModel != null) {
                    // read viewModel.totalMoney
                    viewModelTotalMoney = viewModel.totalMoney;
                }
                // Moves the local ID 0 listener onto the current field, so a replaced view model's
                // field stops causing rebinds; passing null just drops the registration.
                updateRegistration(0, viewModelTotalMoney);
                // read "¥" + viewModel.totalMoney.get()
                viewModelTotalMoneyText = "\u00a5" + (viewModelTotalMoney != null ? viewModelTotalMoney.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<java.lang.String> viewModelFreeMoney = null;
                if (viewModel != null) {
                    // read viewModel.freeMoney
                    viewModelFreeMoney = viewModel.freeMoney;
                }
                // Same re-registration under local ID 1, so onChangeViewModelFreeMoney tracks the
                // current free-money field.
                updateRegistration(1, viewModelFreeMoney);
                // read "¥" + viewModel.freeMoney.get()
                viewModelFreeMoneyText = "\u00a5" + (viewModelFreeMoney != null ? viewModelFreeMoney.get() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<java.lang.String> viewModelUnliquidatedMoney = null;
                if (viewModel != null) {
                    // read viewModel.unliquidatedMoney
                    viewModelUnliquidatedMoney = viewModel.unliquidatedMoney;
                }
                // Re-registers local ID 2 for the unliquidated field before reading it.
                updateRegistration(2, viewModelUnliquidatedMoney);
                // read "¥" + viewModel.unliquidatedMoney.get()
                viewModelUnliquidatedMoneyText = "\u00a5" + (viewModelUnliquidatedMoney != null ? viewModelUnliquidatedMoney.get() : null);
            }
        }
        // 0x30 is view model plus invalidate-all; with a null view model the toolbar receives null
        // and the click is bound to a null command.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView6.setViewModel(viewModel);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.mboundView1, viewModelWithdrawCommand);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Each setText runs under the same mask that computed its string, so a view never
            // receives a value left null only because its block was skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUnliquidatedMoneyText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFreeMoneyText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The label string was resolved from this view's own resources in the 0x28 block
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userInfoUsertypeIncomeWaitText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTotalMoneyText);
        }
        // The toolbar pass comes last, after it has received the view model in this pass.
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalMoney
        flag 1 (0x2L): viewModel.freeMoney
        flag 2 (0x4L): viewModel.unliquidatedMoney
        flag 3 (0x8L): userInfo
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): userInfo.usertype != 2 ? @string/income_wait
        flag 7 (0x80L): userInfo.usertype == 2 ? @string/income_wait_today
    flag mapping end*/
}
