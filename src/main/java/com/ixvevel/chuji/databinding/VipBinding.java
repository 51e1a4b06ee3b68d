/*
 * Binds the VIP screen to a VipViewModel and switches it between a non-VIP and a VIP look based on
 * the user's vipflag. setViewModel and three field-change handlers set bits in mDirtyFlags and
 * request a rebind. executeBindings copies and clears the bits, and re-reads the user info, avatar
 * URL and nickname fields whose bits are set. It then updates the click commands, visibility,
 * round avatar and subtitle. The layout includes nothing, so there is no contained toolbar binding
 * to forward to.
 */
package com.ixvevel.chuji.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.ui.my.vip.VipViewModel;
import com.ixvevel.chuji.widget.UIButton;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.UserInfoEntity;

public class VipBinding extends VipBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null since the layout includes nothing; seven views that are never bound
        // below are found by id in slots 10 to 16.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 10);
        sViewsWithIds.put(R.id.rl_toolbar, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.rv_name, 13);
        sViewsWithIds.put(R.id.iv_tag, 14);
        sViewsWithIds.put(R.id.rv_permission, 15);
        sViewsWithIds.put(R.id.tv_permission, 16);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final UIButton buttonLeft;
    @NonNull
    private final UIButton buttonRight;
    /**
     * Bit layout: 0x1 userInfo, 0x2 avatarUrl, 0x4 nickname, 0x8 view model, 0x10 full rebind;
     * 0x20 to 0x100 are only set on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public VipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private VipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three listener slots used in executeBindings.
        super(bindingComponent, root, 3
            , (UIButton) bindings[8]
            , (UIButton) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[14]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (View) bindings[10]
            );
        this.btnOpenVipOne.setTag(null);
        this.btnOpenVipTwo.setTag(null);
        this.ivExit.setTag(null);
        this.ivAvatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 7 and 9 are two more buttons kept private here; they get the open-VIP command and
        // the VIP visibility.
        this.buttonLeft = (UIButton) bindings[7];
        this.buttonLeft.setTag(null);
        this.buttonRight = (UIButton) bindings[9];
        this.buttonRight.setTag(null);
        this.tvNonVipTip.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvVipDays.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask in executeBindings, so a full rebind touches every
                // bound view.
                mDirtyFlags = 0x10L;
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
            setViewModel((VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask below includes 0x8, so a new view model re-reads all fields and commands.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows updateRegistration in executeBindings: 0 userInfo, 1 avatarUrl, 2
        // nickname; only change id 0 marks a field dirty.
        switch (localFieldId) {
            case 0 :
                return onUserInfoChanged((ObservableField<UserInfoEntity>) object, fieldId);
            case 1 :
                return onAvatarChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onUserInfoChanged(ObservableField<UserInfoEntity> userInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAvatarChanged(ObservableField<String> avatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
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
            // Copy and clear under the lock, so flags raised during binding survive for the next
            // pass.
            mDirtyFlags = 0;
        }
        ObservableField<UserInfoEntity> userInfo = null;
        boolean isNonVip = false;
        ObservableField<String> subtitle = null;
        String subtitleText = null;
        int vipVisibility = 0;
        BindingCommand openVipCommand = null;
        ObservableField<String> avatar = null;
        int nonVipVisibility = 0;
        boolean isVip = false;
        String avatarUrl = null;
        VipViewModel viewModel = mViewModel;
        BindingCommand exitCommand = null;
        UserInfoEntity userInfoGet = null;
        int vipflag = 0;

        // 0x1f covers all five input bits; with none set, nothing is rebound.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.exitCommand
                    exitCommand = viewModel.exitCommand;
                    // read viewModel.openVipCommand
                    openVipCommand = viewModel.openVipCommand;
                }
            }
            // 0x19 means the user info changed, a new view model was set, or a full rebind was
            // requested; listener slot 0 is re-registered on the current userInfo field.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userInfo
                    userInfo = viewModel.userInfo;
                }
                updateRegistration(0, userInfo);


                if (userInfo != null) {
                    // read viewModel.userInfo.get()
                    userInfoGet = userInfo.get();
                }


                // A null field or a null entity leaves vipflag at 0, so a missing user is shown as
                // non-VIP.
                if (userInfoGet != null) {
                    // read viewModel.userInfo.get().getVipflag()
                    vipflag = userInfoGet.getVipflag();
                }


                // read viewModel.userInfo.get().getVipflag() == 0
                isNonVip = vipflag == 0;
                // read viewModel.userInfo.get().getVipflag() == 1
                isVip = vipflag == 1;
            if((dirtyFlags & 0x19L) != 0) {
                if(isNonVip) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(isVip) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // vipflag 0 shows the non-VIP views, vipflag 1 the VIP views
            nonVipVisibility = isNonVip ? View.VISIBLE : View.GONE;
            // Example: vipflag 1 shows the two private buttons and tvVipDays, and hides the
            // open-VIP buttons and tvNonVipTip. Any other value, say 2, makes both groups GONE.
            vipVisibility = isVip ? View.VISIBLE : View.GONE;

            }
            // The avatar comes from the view model's avatarUrl field under listener slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        avatar = viewModel.avatarUrl;
                    }
                    updateRegistration(1, avatar);


                    if (avatar != null) {
                        // read viewModel.avatar.get()
                        avatarUrl = avatar.get();
                    }
            }
            // The subtitle text comes from the view model's nickname field under listener slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        subtitle = viewModel.nickname;
                    }
                    updateRegistration(2, subtitle);


                    if (subtitle != null) {
                        // read viewModel.subtitle.get()
                        subtitleText = subtitle.get();
                    }
            }
        }
        // All four open-VIP buttons share openVipCommand, and ivExit gets exitCommand; which pair
        // of buttons is visible is decided by vipflag below.
        if ((dirtyFlags & 0x18L) != 0) {

            CommonBindingAdapters.bindOnClick(this.btnOpenVipOne, openVipCommand);
            CommonBindingAdapters.bindOnClick(this.btnOpenVipTwo, openVipCommand);
            CommonBindingAdapters.bindOnClick(this.ivExit, exitCommand);
            CommonBindingAdapters.bindOnClick(this.buttonLeft, openVipCommand);
            CommonBindingAdapters.bindOnClick(this.buttonRight, openVipCommand);
        }
        // btnOpenVipOne, btnOpenVipTwo and tvNonVipTip follow the non-VIP visibility; buttonLeft,
        // buttonRight and tvVipDays follow the VIP one.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnOpenVipOne.setVisibility(nonVipVisibility);
            this.btnOpenVipTwo.setVisibility(nonVipVisibility);
            this.buttonLeft.setVisibility(vipVisibility);
            this.buttonRight.setVisibility(vipVisibility);
            this.tvNonVipTip.setVisibility(nonVipVisibility);
            this.tvVipDays.setVisibility(vipVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs on 0x1a: the avatar changed, a new view model was set, or a full rebind was
            // requested.
            CommonBindingAdapters.bindLoadCircleImage(this.ivAvatar, avatarUrl, getDrawableFromResource(this.ivAvatar, R.drawable.default_header), (Drawable) null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs on 0x1c: the nickname changed, a new view model was set, or a full rebind was
            // requested.
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitleText);
        }
    }
}
