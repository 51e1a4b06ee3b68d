/*
 * Two-way binding for the phone login layout. etAccount shows and writes back viewModel.captcha,
 * etPassword shows and writes back viewModel.mobile, and the two TextViews get click commands from
 * the view model. Four dirty bits track the captcha field, the mobile field, the view model and a
 * full invalidation. setViewModel, invalidateAll and the observable field callbacks set these
 * bits, and executeBindings reads only the slice each view depends on. The two ObservableFields
 * are registered as local fields 0 and 1 during executeBindings, which routes their changes into
 * onFieldChange, while typed edits flow back through the two InverseBindingListeners.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixvevel.chuji.R;

public class PhoneLoginLayoutBinding extends PhoneLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots: slot 0 is the root, slots 1 to 4 are views found by tag, slot 5 is the
        // included toolbar, and slot 6 is ciLogo found by id, which the base class stores as
        // ivAvatar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"layout_back_toolbar"},
                new int[]{5},
                new int[]{R.layout.layout_back_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ciLogo, 6);
    }

    @Nullable
    private final com.ixvevel.chuji.databinding.ToolbarDataBinding layoutBackToolbar;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    /**
     * Runs when etAccount's text changes, through the watcher installed on a full invalidation. It
     * copies the text into viewModel.captcha only when both the view model and the field are
     * non-null; otherwise the edit is not stored.
     */
    private InverseBindingListener accountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.captcha.get()
            //         is viewModel.captcha.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixvevel.chuji.ui.login.PhoneLoginViewModel viewModel = PhoneLoginLayoutBinding.this.viewModel;
            // viewModel.captcha != null
            boolean viewModelCaptchaJavaLangObjectNull = false;
            // viewModel.captcha
            androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCaptcha = viewModel.captcha;

                viewModelCaptchaJavaLangObjectNull = (viewModelCaptcha) != (null);
                if (viewModelCaptchaJavaLangObjectNull) {




                    viewModelCaptcha.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like accountListener, but copies etPassword's text into viewModel.mobile, with the
     * same two null checks.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.get()
            //         is viewModel.mobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);

            // viewModel.mobile
            androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
            // viewModel
            com.ixvevel.chuji.ui.login.PhoneLoginViewModel viewModel = PhoneLoginLayoutBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mobile != null
            boolean viewModelMobileJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMobile = viewModel.mobile;

                viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
                if (viewModelMobileJavaLangObjectNull) {




                    viewModelMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    private PhoneLoginLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the registration slots later used for captcha (0) and
        // mobile (1).
        super(bindingComponent, root, 2
                , (com.ixvevel.chuji.widget.CustomRoundAngleImageView) bindings[6]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.layoutBackToolbar = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[5];
        setContainedBinding(this.layoutBackToolbar);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvRegister.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public PhoneLoginLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 3 alone reruns everything, since every mask in executeBindings (0xd, 0xc, 0xe)
            // includes 0x8. It is also the only bit that reinstalls the text watchers.
            mDirtyFlags = 0x8L;
        }
        layoutBackToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBackToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.login.PhoneLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.login.PhoneLoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Flag 2 marks a new view model. Masks 0xd, 0xc and 0xe all contain 0x4, so both text
            // fields and the click bindings are refreshed, but the text watchers are not
            // reinstalled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBackToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration: 0 for captcha, 1 for mobile.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptcha((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    // a change of the whole captcha field marks flag 0
    private boolean onChangeViewModelCaptcha(androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha, int fieldId) {
        // Any other fieldId returns false, which tells the base class not to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // a change of the whole mobile field marks flag 1
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> viewModelMobile, int fieldId) {
        // As with captcha, only fieldId 0 returns true and so leads to a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock; changes arriving meanwhile set fresh bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCaptchaGet = null;
        com.ixvevel.chuji.ui.login.PhoneLoginViewModel viewModel = this.viewModel;
        com.ixvevel.module_base.callback.BindingCommand viewModelGetCodeCommand = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelLoginCommand = null;
        java.lang.String viewModelMobileGet = null;

        // 0xf covers all four flags, so any pending bit enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // Captcha depends on flags 0, 2 and 3 (0xd). For example, if only the captcha field
            // changed, the flags are 0x1: 0x1 & 0xd is nonzero, while 0x1 & 0xc and 0x1 & 0xe are
            // zero, so only etAccount is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.captcha
                    androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;


                    if (viewModel != null) {


                        viewModelCaptcha = viewModel.captcha;
                    }
                    // Registering on every pass moves the listener to the current captcha object,
                    // or drops it when null, so a replaced view model's old field no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelCaptcha);


                    if (viewModelCaptcha != null) {


                        viewModelCaptchaGet = viewModelCaptcha.get();
                    }
            }
            // Commands are read only when the view model is new or everything is invalid, because
            // they are not registered for change notifications.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read viewModel.getCodeCommand
                    com.ixvevel.module_base.callback.BindingCommand viewModelGetCodeCommand1 = null;
                    // read viewModel.loginCommand
                    com.ixvevel.module_base.callback.BindingCommand viewModelLoginCommand1 = null;


                    if (((dirtyFlags & 0xcL) != 0) && (viewModel != null)) {


                        viewModelGetCodeCommand1 = viewModel.getCodeCommand;
                        viewModelLoginCommand1 = viewModel.loginCommand;
                    }


                    viewModelGetCodeCommand = viewModelGetCodeCommand1;
                    viewModelLoginCommand = viewModelLoginCommand1;
            }
            // Mobile uses mask 0xe, which covers flags 1, 2 and 3.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.mobile
                    androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;


                    if (viewModel != null) {


                        viewModelMobile = viewModel.mobile;
                    }
                    // Slot 1 receives the mobile field, mirroring slot 0 for captcha.
                    updateRegistration(1, viewModelMobile);


                    if (viewModelMobile != null) {


                        viewModelMobileGet = viewModelMobile.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter's setText skips the update when the text is unchanged, so a value just
            // written back by accountListener does not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelCaptchaGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers are installed only on a full invalidation (flag 3), which the constructor
            // triggers once. The listeners read this.viewModel at call time, so a later view model
            // still receives edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelMobileGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The toolbar receives this binding's view model, and both TextViews get their click
            // commands, which are null when the view model is null.
            this.layoutBackToolbar.setViewModel(viewModel);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.tvRegister, viewModelLoginCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.tvLogin, viewModelGetCodeCommand);
        }
        // Applies the toolbar's pending bindings after it was given the view model above.
        executeBindingsOn(layoutBackToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.captcha
        flag 1 (0x2L): viewModel.mobile
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
