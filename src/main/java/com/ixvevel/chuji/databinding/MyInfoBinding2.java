/*
 * Fills the profile screen from its view model. Nickname, uid, gender text, level and avatar come
 * from the observable user info, and a birth string is bound both ways to one text view. The
 * observable int viewModel.userType decides whether the background and gender icon show and
 * whether two sections respond to clicks. Three click commands from the view model go onto three
 * layouts, and the view model is also handed to the included toolbar. Setters and observable
 * callbacks OR bits into a dirty mask and request a rebind; executeBindings copies the mask,
 * recomputes only the flagged groups and re-registers what it reads. Typing in the birth view
 * flows back through the inverse listener.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.my.info.MyInfoViewModel;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.UserInfoEntity;

public class MyInfoBinding2 extends MyInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
    // Fourteen slots: the toolbar include is slot 12 under the root at slot 0, and slot 13 is the
    // only view looked up by ID.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
            new String[] {"layout_back_toolbar"},
            new int[] {12},
            new int[] {com.ixvevel.chuji.R.layout.layout_back_toolbar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.llNickName, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.birthText.get()
            //         is mViewModel.birthText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;
            // mViewModel.birthText != null
            boolean mViewModelBirthTextJavaLangObjectNull = false;
            // mViewModel.birthText
            androidx.databinding.ObservableField<java.lang.String> mViewModelBirthText = null;
            // mViewModel
            com.ixvevel.chuji.ui.my.info.MyInfoViewModel viewModel = mViewModel;

            // With no view model, or no birthText field on it, the edit is dropped and nothing is
            // stored.
            mViewModelJavaLangObjectNull = (viewModel) != (null);
            if (mViewModelJavaLangObjectNull) {

                mViewModelBirthText = viewModel.birthText;

                mViewModelBirthTextJavaLangObjectNull = (mViewModelBirthText) != (null);
                if (mViewModelBirthTextJavaLangObjectNull) {

                    // The set notifies with field ID 0, so onChangeViewModelBirthText raises 0x4
                    // and schedules a rebind of the birth view.
                    mViewModelBirthText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public MyInfoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MyInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four local IDs in onFieldChange: userType 0, userInfo 1,
        // birthText 2, toolbar 3.
        super(bindingComponent, root, 4
            , (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.ivBackground.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivGender.setTag(null);
        this.llAvatar.setTag(null);
        this.rlHeader.setTag(null);
        this.llGender.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7.setTag(null);
        this.tvNickname.setTag(null);
        this.tvGender.setTag(null);
        this.tvLevel.setTag(null);
        // Links the toolbar binding to this one so its rebind requests are routed through here.
        setContainedBinding(this.mboundView12);
        setRootTag(root);
        // Sets only the invalidate-all bit, which is also what installs the text watcher on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit, contained in every mask in executeBindings, and
                // it is the only bit that installs the birth text watcher.
                mDirtyFlags = 0x20L;
        }
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable 7, the view model, is accepted; other IDs return false and change nothing.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.info.MyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.info.MyInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 appears in masks 0x30, 0x31, 0x32 and 0x34, so a new view model recomputes
            // every group except the watcher setup.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local IDs match the updateRegistration calls in executeBindings; an unknown ID reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGender((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelUserInfo((androidx.databinding.ObservableField<com.ixvevel.module_base.db.model.UserInfoEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelBirthText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMboundView12((com.ixvevel.chuji.databinding.ToolbarDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGender(androidx.databinding.ObservableInt ViewModelGender, int fieldId) {
        // Only the whole-value notification, field ID 0, raises the bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(androidx.databinding.ObservableField<com.ixvevel.module_base.db.model.UserInfoEntity> ViewModelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthText(androidx.databinding.ObservableField<java.lang.String> ViewModelBirthText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView12(com.ixvevel.chuji.databinding.ToolbarDataBinding MboundView12, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // localize variables for thread safety
        MyInfoViewModel viewModel = mViewModel;
        boolean viewModelGenderEqualsOne = false;
        int viewModelGenderVisibility = 0;
        BindingCommand viewModelPointsClick = null;
        BindingCommand viewModelAvatarClick = null;
        BindingCommand viewModelBirthClick = null;
        java.lang.String viewModelUserInfoGenderText = null;
        java.lang.String viewModelBirthTextGet = null;
        java.lang.String viewModelUserInfoLevelText = null;
        java.lang.String viewModelUserInfoNickname = null;
        java.lang.String viewModelUserInfoUidText = null;
        java.lang.String viewModelUserInfoAvatar = null;

        // 0x37 joins the three observable bits, the view model and invalidate-all; a change to bit
        // 0x8 alone skips this whole block.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableInt viewModelGender = null;
                if (viewModel != null) {
                    // read viewModel.gender
                    viewModelGender = viewModel.userType;
                }
                // Re-registering local ID 0 moves the listener to the current view model's
                // userType, so an old view model's value stops causing rebinds.
                updateRegistration(0, viewModelGender);
                // read viewModel.gender.get() != 1
                boolean viewModelGenderNotOne = (viewModelGender != null ? viewModelGender.get() : 0) != 1;
                if (viewModelGenderNotOne) {
                        dirtyFlags |= 0x200L | 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x400L;
                }
                viewModelGenderEqualsOne = !viewModelGenderNotOne;
                // read viewModel.gender.get() != 1 ? View.INVISIBLE : View.VISIBLE
                viewModelGenderVisibility = viewModelGenderNotOne ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
            // Click commands are re-read only for a new view model or invalidate-all; a null view
            // model leaves all three null.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.pointsClick
                viewModelPointsClick = viewModel.pointsClick;
                // read viewModel.avatarClick
                viewModelAvatarClick = viewModel.avatarClick;
                // read viewModel.birthClick
                viewModelBirthClick = viewModel.birthClick;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<UserInfoEntity> viewModelUserInfo = null;
                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.userInfo;
                }
                updateRegistration(1, viewModelUserInfo);
                UserInfoEntity viewModelUserInfoGet = null;
                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.get()
                    viewModelUserInfoGet = viewModelUserInfo.get();
                }
                // Defaults when the user info is absent: uid 0 becomes the text "0", gender 0
                // picks the women string, and nickname, level and avatar stay null.
                int viewModelUserInfoGetUid = 0;
                int viewModelUserInfoGetGender = 0;
                if (viewModelUserInfoGet != null) {
                    viewModelUserInfoLevelText = viewModelUserInfoGet.getLevel_text();
                    viewModelUserInfoNickname = viewModelUserInfoGet.getNickname();
                    viewModelUserInfoGetUid = viewModelUserInfoGet.getUid();
                    viewModelUserInfoGetGender = viewModelUserInfoGet.getGender();
                    viewModelUserInfoAvatar = viewModelUserInfoGet.getAvatar();
                }
                viewModelUserInfoUidText = String.valueOf(viewModelUserInfoGetUid);
                boolean viewModelUserInfoGetGenderEqualsOne = viewModelUserInfoGetGender == 1;
                // Only gender 1 selects the man string; any other value, such as 0 or 2, selects
                // women.
                if (viewModelUserInfoGetGenderEqualsOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read viewModel.userInfo.get().gender == 1 ? @string/man : @string/women
                if (viewModelUserInfoGetGenderEqualsOne) {
                    viewModelUserInfoGenderText = this.tvGender.getResources().getString(R.string.man);
                }
                else {
                    viewModelUserInfoGenderText = this.tvGender.getResources().getString(R.string.women);
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<java.lang.String> viewModelBirthText = null;
                if (viewModel != null) {
                    // read viewModel.birthText
                    viewModelBirthText = viewModel.birthText;
                }
                // Re-registers local ID 2, so text written back by the inverse listener triggers a
                // rebind of the birth view.
                updateRegistration(2, viewModelBirthText);
                // A null birthText field leaves the text null, which setText below applies to the
                // birth view.
                if (viewModelBirthText != null) {
                    // read viewModel.birthText.get()
                    viewModelBirthTextGet = viewModelBirthText.get();
                }
            }
        }

        // Toolbar view model and the three click bindings change only with the view model or
        // invalidate-all.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView12.setViewModel(viewModel);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.llAvatar, viewModelBirthClick);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.rlHeader, viewModelAvatarClick);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.llGender, viewModelPointsClick);
        }
        // Visibility and clickability share one mask and one userType check, so the icons and
        // clickable state always change together.
        if ((dirtyFlags & 0x31L) != 0) {
            this.ivBackground.setVisibility(viewModelGenderVisibility);
            this.ivGender.setVisibility(viewModelGenderVisibility);
            this.llAvatar.setClickable(viewModelGenderEqualsOne);
            this.rlHeader.setClickable(viewModelGenderEqualsOne);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The avatar string goes to the circle-image adapter along with the default_header
            // drawable, resolved from ivAvatar's resources.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleImage(this.ivAvatar, viewModelUserInfoAvatar, getDrawableFromResource(this.ivAvatar, R.drawable.default_header), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelUserInfoUidText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, viewModelUserInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, viewModelUserInfoGenderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, viewModelUserInfoLevelText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelBirthTextGet);
        }
        // Installed only on invalidate-all; a new view model needs no reinstall because the
        // listener reads mViewModel each time it fires.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        // The toolbar pass runs last, after it has received the current view model in this pass.
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gender
        flag 1 (0x2L): viewModel.userInfo
        flag 2 (0x4L): viewModel.birthText
        flag 3 (0x8L): mboundView12
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.userInfo.get().gender != 1
        flag 7 (0x80L): viewModel.userInfo.get().gender == 1
        flag 8 (0x100L): viewModel.gender.get() == 1
        flag 9 (0x200L): viewModel.gender.get() != 1
        flag 10 (0x400L): viewModel.gender.get() == 1
        flag 11 (0x800L): viewModel.gender.get() != 1
    flag mapping end*/
}
