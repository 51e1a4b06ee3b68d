/*
 * Binds a RechargeViewModel to a recharge screen with an included back toolbar. The diamond count
 * from the observed userInfo is shown as text, and payCommand and agreementCommand become click
 * handlers on submitButton and diamondText. The toolbar gets the same view model and lifecycle
 * owner, and is refreshed and checked for pending work along with this binding. Bits 0x1 userInfo,
 * 0x2 viewModel and 0x4 all are set under synchronized(this). executeBindings takes and clears
 * them, binds what they select, then runs the toolbar's bindings.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevel.chuji.R;

public class RechargeBindingImpl extends RechargeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 slots; the toolbar include on the root (slot 0) lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_back_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_back_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_content and cb_agree take slots 5 and 6 and become rechargeList and agreeCheckBox
        // without any bound value.
        sViewsWithIds.put(R.id.rv_content, 5);
        sViewsWithIds.put(R.id.cb_agree, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView diamondText2;
    @Nullable
    private final com.ixvevel.chuji.databinding.ToolbarDataBinding backToolbar;

    public RechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping follows the superclass parameter order: submitButton from 3, agreeCheckBox
        // from 6, rechargeList from 5, diamondText from 2.
        super(bindingComponent, root, 1
            , (com.ixvevel.chuji.widget.UIButton) bindings[3]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.diamondText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is a private text view that shows the diamond count; the public diamondText in
        // slot 2 is the one given the agreement click.
        this.diamondText2 = (android.widget.TextView) bindings[1];
        this.diamondText2.setTag(null);
        this.submitButton.setTag(null);
        this.backToolbar = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[4];
        setContainedBinding(this.backToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        backToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable accepted; anything else returns false.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.pay.RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.pay.RechargeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        backToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableField holding RealTimeUserInfo; setting a new
                // value in it marks bit 0x1.
                return onUserInfoChanged((androidx.databinding.ObservableField<com.ixvevel.chuji.entity.my.RealTimeUserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onUserInfoChanged(androidx.databinding.ObservableField<com.ixvevel.chuji.entity.my.RealTimeUserInfo> ViewModelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        java.lang.String diamondText2AndroidXDatabindingAdaptersTextViewBindingAdapterGetTextDiamondText2JavaLangStringWithUserInfoGetDiamondsDiamondText2 = null;
        com.ixvevel.chuji.entity.my.RealTimeUserInfo userInfoGet = null;
        androidx.databinding.ObservableField<com.ixvevel.chuji.entity.my.RealTimeUserInfo> userInfo = null;
        com.ixvevel.chuji.ui.my.pay.RechargeViewModel viewModel = this.viewModel;
        int userInfoGetDiamonds = 0;
        com.ixvevel.module_base.callback.BindingCommand viewModelPayCommand = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelAgreementCommand = null;

        // 0x6 is viewModel or all, so a userInfo change alone does not rebind the click commands.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.payCommand
                    viewModelPayCommand = viewModel.payCommand;
                    // read viewModel.agreementCommand
                    viewModelAgreementCommand = viewModel.agreementCommand;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userInfo
                    userInfo = viewModel.userInfo;
                }
                // Points local field 0 at the current view model's userInfo, null included, so
                // later value changes reach onUserInfoChanged.
                updateRegistration(0, userInfo);


                if (userInfo != null) {
                    // read viewModel.userInfo.get()
                    userInfoGet = userInfo.get();
                }


                // With a null view model, userInfo or value, the count stays 0 and the text shows
                // "0".
                if (userInfoGet != null) {
                    // read viewModel.userInfo.get().getDiamonds()
                    userInfoGetDiamonds = userInfoGet.getDiamonds();
                }


                // read ("" + viewModel.userInfo.get().getDiamonds())
                diamondText2AndroidXDatabindingAdaptersTextViewBindingAdapterGetTextDiamondText2JavaLangStringWithUserInfoGetDiamondsDiamondText2 = ("" + userInfoGetDiamonds);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.diamondText, viewModelAgreementCommand);
            // The toolbar receives the same view model, null included.
            this.backToolbar.setViewModel(viewModel);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.submitButton, viewModelPayCommand);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diamondText2, diamondText2AndroidXDatabindingAdaptersTextViewBindingAdapterGetTextDiamondText2JavaLangStringWithUserInfoGetDiamondsDiamondText2);
        }
        // Runs every time, after the toolbar's view model may have been set above.
        executeBindingsOn(backToolbar);
    }
    // dirty flags: 0x1 viewModel.userInfo, 0x2 viewModel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
