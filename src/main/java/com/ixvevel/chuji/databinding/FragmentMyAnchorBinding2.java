/*
 * Connects a MyAnchorViewModel to the anchor profile layout. Nineteen command fields become
 * handlers: eighteen as row clicks, and disturbCommand on the switch. The view model's observable
 * userInfo fills the avatar, nickname, uid and diamonds views. Three dirty bits steer
 * executeBindings: a new view model or a full invalidation rebinds everything, while a change
 * inside userInfo refreshes only the four profile views. userInfo is the single watched field,
 * registered as local field 0 on each binding pass, so its changes return through onFieldChange.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.binding.ViewBindingAdapters;
import com.ixvevel.module_base.callback.BindingCommand;

/**
 * Binding for the anchor's "my" tab: avatar, nickname, id and diamonds follow viewModel.userInfo, each
 * entry row runs its view model command, and the do-not-disturb switch runs disturbCommand.
 */
public class FragmentMyAnchorBinding2 extends FragmentMyAnchorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Three views are located by id into slots 24 to 26, and
        // this class gives them no values.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutDisturbOff, 24);
        sViewsWithIds.put(R.id.layoutDisturbOn, 25);
        sViewsWithIds.put(R.id.tvVipDays, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView ivAvatar;
    @NonNull
    private final android.widget.TextView tvNickname;
    @NonNull
    private final android.widget.TextView tvUid;
    @NonNull
    private final android.widget.TextView tvDiamonds;
    @NonNull
    private final android.widget.LinearLayout llInfo;
    @NonNull
    private final android.widget.LinearLayout llPay;
    @NonNull
    private final android.widget.LinearLayout llDiamondDetail;
    @NonNull
    private final android.widget.LinearLayout llVip;
    @NonNull
    private final android.widget.LinearLayout llVipPrivilege;
    @NonNull
    private final android.widget.LinearLayout llBigv;
    @NonNull
    private final android.widget.LinearLayout llBigvSetting;
    @NonNull
    private final android.widget.LinearLayout llIncome;
    @NonNull
    private final android.widget.LinearLayout llCharm;
    @NonNull
    private final android.widget.LinearLayout llFans;
    @NonNull
    private final android.widget.LinearLayout llFansList;
    @NonNull
    private final android.widget.LinearLayout llRecord;
    @NonNull
    private final android.widget.LinearLayout llEvaluate;
    @NonNull
    private final android.widget.LinearLayout llCollect;
    @NonNull
    private final android.widget.LinearLayout llBeauty;
    @NonNull
    private final android.widget.LinearLayout llFeedback;
    @NonNull
    private final android.widget.LinearLayout llSetting;
    @NonNull
    private final android.widget.LinearLayout llDisturbHelp;

    public FragmentMyAnchorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots in all: 0 is the root, 1 to 22 are the profile views and rows found by tag, 23
        // is the switch, and 24 to 26 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentMyAnchorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable-field slot is reserved, used for viewModel.userInfo as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (com.suke.widget.SwitchButton) bindings[23]
            , (android.widget.TextView) bindings[26]
            );
        // Each tag used to find a bound view is cleared once that view is stored.
        this.switchDisturb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.tvUid = (android.widget.TextView) bindings[3];
        this.tvUid.setTag(null);
        this.tvDiamonds = (android.widget.TextView) bindings[4];
        this.tvDiamonds.setTag(null);
        this.llInfo = (android.widget.LinearLayout) bindings[5];
        this.llInfo.setTag(null);
        this.llPay = (android.widget.LinearLayout) bindings[6];
        this.llPay.setTag(null);
        this.llDiamondDetail = (android.widget.LinearLayout) bindings[7];
        this.llDiamondDetail.setTag(null);
        this.llVip = (android.widget.LinearLayout) bindings[8];
        this.llVip.setTag(null);
        this.llVipPrivilege = (android.widget.LinearLayout) bindings[9];
        this.llVipPrivilege.setTag(null);
        this.llBigv = (android.widget.LinearLayout) bindings[10];
        this.llBigv.setTag(null);
        this.llBigvSetting = (android.widget.LinearLayout) bindings[11];
        this.llBigvSetting.setTag(null);
        this.llIncome = (android.widget.LinearLayout) bindings[12];
        this.llIncome.setTag(null);
        this.llCharm = (android.widget.LinearLayout) bindings[13];
        this.llCharm.setTag(null);
        this.llFans = (android.widget.LinearLayout) bindings[14];
        this.llFans.setTag(null);
        this.llFansList = (android.widget.LinearLayout) bindings[15];
        this.llFansList.setTag(null);
        this.llRecord = (android.widget.LinearLayout) bindings[16];
        this.llRecord.setTag(null);
        this.llEvaluate = (android.widget.LinearLayout) bindings[17];
        this.llEvaluate.setTag(null);
        this.llCollect = (android.widget.LinearLayout) bindings[18];
        this.llCollect.setTag(null);
        this.llBeauty = (android.widget.LinearLayout) bindings[19];
        this.llBeauty.setTag(null);
        this.llFeedback = (android.widget.LinearLayout) bindings[20];
        this.llFeedback.setTag(null);
        this.llSetting = (android.widget.LinearLayout) bindings[21];
        this.llSetting.setTag(null);
        this.llDisturbHelp = (android.widget.LinearLayout) bindings[22];
        this.llDisturbHelp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 is the full-rebind bit. It passes both masks 0x6 and 0x7 in
                // executeBindings, so every row and profile view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included bindings, only this binding's own flags decide the answer.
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
        // Only id 7 is taken, as the view model. Any other id returns false.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.MyAnchorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.MyAnchorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model. It passes both masks, so the commands are re-read
            // and userInfo is re-registered against the new model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the userInfo field registered in executeBindings, is handled. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfo((ObservableField<com.ixvevel.module_base.db.model.UserInfoEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(ObservableField<com.ixvevel.module_base.db.model.UserInfoEntity> ViewModelUserInfo, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true, and a true return has ViewDataBinding
        // request a rebind. Other field ids leave the flags alone.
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
            // Flags are snapshotted and cleared under the lock, so a change arriving mid-pass sets
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.ui.my.MyAnchorViewModel viewModel = this.viewModel;
        BindingCommand viewModelBeautyCommand = null;
        BindingCommand viewModelBigvCommand = null;
        BindingCommand viewModelBigvSettingCommand = null;
        BindingCommand viewModelCharmCommand = null;
        BindingCommand viewModelCollectCommand = null;
        BindingCommand viewModelDetailCommand = null;
        BindingCommand viewModelDetailEntryCommand = null;
        BindingCommand viewModelDialogCommand = null;
        BindingCommand viewModelDisturbCommand = null;
        BindingCommand viewModelEvaluateCommand = null;
        BindingCommand viewModelFansCommand = null;
        BindingCommand viewModelFansListCommand = null;
        BindingCommand viewModelFeedbackCommand = null;
        BindingCommand viewModelMediaInfoCommand = null;
        BindingCommand viewModelPayCommand = null;
        BindingCommand viewModelRecordCommand = null;
        BindingCommand viewModelSettingCommand = null;
        BindingCommand viewModelVipCommand = null;
        BindingCommand viewModelVipPrivilegeCommand = null;
        ObservableField<com.ixvevel.module_base.db.model.UserInfoEntity> viewModelUserInfo = null;
        com.ixvevel.module_base.db.model.UserInfoEntity viewModelUserInfoGet = null;

        // Mask 0x6 skips the command read when only userInfo changed. Example: flags 0x1 give 0x1
        // & 0x6 = 0, so the commands stay null here and the handlers below are left as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelBeautyCommand = viewModel.beautyCommand;
                viewModelBigvCommand = viewModel.bigvCommand;
                viewModelBigvSettingCommand = viewModel.bigvSettingCommand;
                viewModelCharmCommand = viewModel.charmCommand;
                viewModelCollectCommand = viewModel.collectCommand;
                viewModelDetailCommand = viewModel.detailCommand;
                viewModelDetailEntryCommand = viewModel.detailEntryCommand;
                viewModelDialogCommand = viewModel.dialogCommand;
                viewModelDisturbCommand = viewModel.disturbCommand;
                viewModelEvaluateCommand = viewModel.evaluateCommand;
                viewModelFansCommand = viewModel.fansCommand;
                viewModelFansListCommand = viewModel.fansListCommand;
                viewModelFeedbackCommand = viewModel.feedbackCommand;
                viewModelMediaInfoCommand = viewModel.mediaInfoCommand;
                viewModelPayCommand = viewModel.payCommand;
                viewModelRecordCommand = viewModel.recordCommand;
                viewModelSettingCommand = viewModel.settingCommand;
                viewModelVipCommand = viewModel.vipCommand;
                viewModelVipPrivilegeCommand = viewModel.vipPrivilegeCommand;
            }
        }
        // Mask 0x7 includes the userInfo bit, so a new view model, a full invalidation or a
        // replaced user record all reach this block.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelUserInfo = viewModel.userInfo;
            }
            // Called even when viewModelUserInfo is null, so a null or replaced view model drops
            // the listener on the old field. A non-null field is observed in slot 0 from then on.
            updateRegistration(0, viewModelUserInfo);
            if (viewModelUserInfo != null) {
                // A null field leaves the entity null. The setters below then receive null text
                // and a null image source.
                viewModelUserInfoGet = viewModelUserInfo.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Row names and commands do not match one-to-one. The info row runs mediaInfoCommand,
            // diamond detail runs detailCommand, income runs detailEntryCommand, and the disturb
            // help row runs dialogCommand.
            CommonBindingAdapters.bindOnClick(this.llInfo, viewModelMediaInfoCommand);
            CommonBindingAdapters.bindOnClick(this.llPay, viewModelPayCommand);
            CommonBindingAdapters.bindOnClick(this.llDiamondDetail, viewModelDetailCommand);
            CommonBindingAdapters.bindOnClick(this.llVip, viewModelVipCommand);
            CommonBindingAdapters.bindOnClick(this.llVipPrivilege, viewModelVipPrivilegeCommand);
            CommonBindingAdapters.bindOnClick(this.llBigv, viewModelBigvCommand);
            CommonBindingAdapters.bindOnClick(this.llBigvSetting, viewModelBigvSettingCommand);
            CommonBindingAdapters.bindOnClick(this.llIncome, viewModelDetailEntryCommand);
            CommonBindingAdapters.bindOnClick(this.llCharm, viewModelCharmCommand);
            CommonBindingAdapters.bindOnClick(this.llFans, viewModelFansCommand);
            CommonBindingAdapters.bindOnClick(this.llFansList, viewModelFansListCommand);
            CommonBindingAdapters.bindOnClick(this.llRecord, viewModelRecordCommand);
            CommonBindingAdapters.bindOnClick(this.llEvaluate, viewModelEvaluateCommand);
            CommonBindingAdapters.bindOnClick(this.llCollect, viewModelCollectCommand);
            CommonBindingAdapters.bindOnClick(this.llBeauty, viewModelBeautyCommand);
            CommonBindingAdapters.bindOnClick(this.llFeedback, viewModelFeedbackCommand);
            CommonBindingAdapters.bindOnClick(this.llSetting, viewModelSettingCommand);
            CommonBindingAdapters.bindOnClick(this.llDisturbHelp, viewModelDialogCommand);
            // The switch receives disturbCommand through a switch adapter rather than a click
            // binding.
            ViewBindingAdapters.bindSwitchCommand(this.switchDisturb, viewModelDisturbCommand);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.ixvevel.module_base.db.model.UserInfoEntity v = viewModelUserInfoGet;
            // The default_header drawable is passed for both drawable arguments. A null entity
            // passes a null image source.
            CommonBindingAdapters.bindLoadCircleImage(this.ivAvatar, v != null ? v.getAvatar() : null, getDrawableFromResource(this.ivAvatar, R.drawable.default_header), getDrawableFromResource(this.ivAvatar, R.drawable.default_header));
            TextViewBindingAdapter.setText(this.tvNickname, v != null ? v.getNickname() : null);
            // The uid goes through String.valueOf, so a uid of 12345 shows as the text 12345.
            TextViewBindingAdapter.setText(this.tvUid, v != null ? String.valueOf(v.getUid()) : null);
            TextViewBindingAdapter.setText(this.tvDiamonds, v != null ? v.getDiamonds() : null);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces that with 0x4
     * alone.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
