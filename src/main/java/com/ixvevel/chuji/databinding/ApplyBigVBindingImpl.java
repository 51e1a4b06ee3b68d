/*
 * Binds a nine-view apply page to an ApplyBigVViewModel and wires three click commands: back on
 * the icon image, agreement on the title text and start-verify on the submit button. The five
 * views known by id go to the base class, while the root and the three clickable views, found by
 * their tags, are kept in private fields. The view model is the only input and no observables are
 * watched. Clicks are therefore rebound only when a new view model is set or invalidateAll runs.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.widget.UIButton;

/**
 * 申请大V页面dataBinding实现类
 */
public class ApplyBigVBindingImpl extends ApplyBigVBinding{
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 4 to 8. Slots 0 to 3 are the root, icon image, title text and
        // submit button.
        sViewsWithIds.put(R.id.iv_person, 4);
        sViewsWithIds.put(R.id.iv_big_v_tips, 5);
        sViewsWithIds.put(R.id.llAgree, 6);
        sViewsWithIds.put(R.id.tvAgreeLeft, 7);
        sViewsWithIds.put(R.id.tvAgreeRight, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final UIButton submitButton;

    /**
     * 0x1 means a new view model and 0x2 a full invalidate. The value is -1 until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;


    public ApplyBigVBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the four tagged views plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ApplyBigVBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (iv_big_v_tips) goes to bigVTipsIcon and slot 4 (iv_person) to personIcon,
        // following the parameter order rather than the id order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
        );
        // Each private view has its binding tag cleared right after it is taken from the array.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.submitButton = (com.ixvevel.chuji.widget.UIButton) bindings[3];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which attaches the click commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask in executeBindings, so every command is re-read.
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
            // Only id 7 is accepted; other ids return false and are ignored.
            if (7 == variableId) {
                setViewModel((com.ixvevel.chuji.ui.apply.ApplyBigVViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.apply.ApplyBigVViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 alone also matches the 0x3 mask, so a new view model rebinds all three click
            // handlers.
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
        // Bits are copied and cleared under the lock, so a setter firing mid-pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.ui.apply.ApplyBigVViewModel viewModel = this.viewModel;
        com.ixvevel.module_base.callback.BindingCommand startVerifyCommand = null;
        com.ixvevel.module_base.callback.BindingCommand backCommand = null;
        com.ixvevel.module_base.callback.BindingCommand agreementCommand = null;

        // With a null view model, all three commands stay null and are passed to bindOnClick as
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.agreementCommand
                agreementCommand = viewModel.agreementCommand;
                // read viewModel.startVerifyCommand
                startVerifyCommand = viewModel.startVerifyCommand;
                // read viewModel.backCommand
                backCommand = viewModel.backCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon image sends backCommand, the title text agreementCommand and the submit
            // button startVerifyCommand.
            CommonBindingAdapters.bindOnClick((View) this.iconImage, backCommand);
            CommonBindingAdapters.bindOnClick(this.titleText, agreementCommand);
            CommonBindingAdapters.bindOnClick(this.submitButton, startVerifyCommand);
        }
    }
}
