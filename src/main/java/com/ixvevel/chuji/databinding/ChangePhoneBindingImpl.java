/*
 * Two-way binds a phone-change form to a ChangePhoneViewModel. Four views mirror the model's
 * observable strings phone, captcha, newPhone and checkCaptcha, and four clickable views run the
 * model's commands. Each observable is registered under a local field id from 0 to 3. When one
 * fires, its handler sets that field's dirty bit, and the rebind writes the new string into its
 * view. In the other direction, text watchers installed on a full rebind call inverse listeners
 * that copy the view's text back into the matching observable. Bit 0x10 marks a new model and 0x20
 * a full rebind, and either makes every section run again.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

public class ChangePhoneBindingImpl extends ChangePhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots. The toolbar is included at slot 9, the views listed below fill
        // slots 10 to 15, and slots 1 to 8 are tagged views whose tags the constructor clears.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_back_toolbar"},
            new int[] {9},
            new int[] {R.layout.layout_back_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPrimary, 10);
        sViewsWithIds.put(R.id.tvNew, 11);
        sViewsWithIds.put(R.id.llPrimary, 12);
        sViewsWithIds.put(R.id.tvNext, 13);
        sViewsWithIds.put(R.id.llNew, 14);
        sViewsWithIds.put(R.id.tvComplete, 15);
    }
    // views
    @Nullable
    private final com.ixvevel.chuji.databinding.ToolbarDataBinding layoutBackToolbar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ChangePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ChangePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of watched observables, matching local ids 0 to 3 in onFieldChange
        // and in the updateRegistration calls.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // These tagged views are the ones executeBindings writes to or attaches listeners on;
        // their binding tags are cleared once mapping has found them.
        this.checkCaptchaEdit.setTag(null);
        this.newPhoneEdit.setTag(null);
        this.captchaEdit.setTag(null);
        this.phoneText.setTag(null);
        // The included toolbar is made a child, so its rebind requests pass through this binding
        // and executeBindings can run it with executeBindingsOn.
        this.layoutBackToolbar = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[9];
        setContainedBinding(this.layoutBackToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlConfirm.setTag(null);
        this.rlVerify.setTag(null);
        this.rlSendNewCaptcha.setTag(null);
        this.tvSendCode.setTag(null);
        setRootTag(root);
        // Starts with bit 0x20 so that the first pass also installs the text watchers, which only
        // a full rebind does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x20 is set, yet every mask in executeBindings includes it, so one pass
            // refreshes all texts, commands and watchers.
            mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated as well, so it rebinds fully in the same cycle.
        layoutBackToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind also counts as pending here.
        if (layoutBackToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is handled; any other id returns false and leaves the model as it
        // was, and a value of the wrong type fails the cast.
        if (8 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.setting.bindphone.ChangePhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.setting.bindphone.ChangePhoneViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks a model swap. It is part of every section's mask, so the next pass
            // reads and registers all four observables from the new model again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same owner as this binding.
        layoutBackToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls: 0 is checkCaptcha, 1 is newPhone, 2 is
        // phone and 3 is captcha. Returning true requests a rebind, and an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onFirstFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onThirdFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFourthFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 in the handlers below: the whole observable changed
    private boolean onFirstFieldChanged(androidx.databinding.ObservableField<java.lang.String> CheckCaptcha, int fieldId) {
        // Only a whole-object change sets bit 0x1; any other field id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondFieldChanged(androidx.databinding.ObservableField<java.lang.String> NewPhone, int fieldId) {
        // Bit 0x2 is the newPhone bit; it is tested by the 0x32 sections of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdFieldChanged(androidx.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        // Bit 0x4 is the phone bit; it is tested by the 0x34 sections.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFourthFieldChanged(androidx.databinding.ObservableField<java.lang.String> Captcha, int fieldId) {
        // Bit 0x8 is the captcha bit; it is tested by the 0x38 sections.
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
            // Copying and clearing in one locked step means that a change arriving during this
            // pass sets new bits and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCheckCaptchaGet = null;
        com.ixvevel.chuji.ui.my.setting.bindphone.ChangePhoneViewModel viewModel = this.viewModel;
        com.ixvevel.module_base.callback.BindingCommand viewModelVerifyCommand = null;
        java.lang.String viewModelNewPhoneGet = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPhone = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelSendNewCodeCommand = null;
        java.lang.String viewModelCaptchaGet = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelSendCodeCommand = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelConfirmCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCheckCaptcha = null;

        // 0x3f is the union of all six bits, so nothing is read unless at least one bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 covers checkCaptcha, the model or a full rebind. Example: typing into
            // checkCaptchaEdit sets only 0x1, so this section and its setText run, while the
            // newPhone, phone and captcha sections are skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkCaptcha
                        viewModelCheckCaptcha = viewModel.checkCaptcha;
                    }
                    // Registers a listener on the current checkCaptcha observable under local id 0
                    // and drops the one held for any earlier observable; a null here leaves
                    // nothing registered for that id.
                    updateRegistration(0, viewModelCheckCaptcha);


                    if (viewModelCheckCaptcha != null) {
                        // read viewModel.checkCaptcha.get()
                        viewModelCheckCaptchaGet = viewModelCheckCaptcha.get();
                    }
            }
            // 0x32 covers newPhone, the model or a full rebind.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPhone
                        viewModelNewPhone = viewModel.newPhone;
                    }
                    // Local id 1 is the id that onFieldChange maps to onSecondFieldChanged.
                    updateRegistration(1, viewModelNewPhone);


                    if (viewModelNewPhone != null) {
                        // read viewModel.newPhone.get()
                        viewModelNewPhoneGet = viewModelNewPhone.get();
                    }
            }
            // 0x34 covers phone, the model or a full rebind.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Local id 2 is handled by onThirdFieldChanged.
                    updateRegistration(2, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // 0x38 covers captcha, the model or a full rebind.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captcha
                        viewModelCaptcha = viewModel.captcha;
                    }
                    // Local id 3 is handled by onFourthFieldChanged.
                    updateRegistration(3, viewModelCaptcha);


                    if (viewModelCaptcha != null) {
                        // read viewModel.captcha.get()
                        viewModelCaptchaGet = viewModelCaptcha.get();
                    }
            }
            // The commands are plain fields, not observables, so only a new model or a full rebind
            // (0x30) reads them again.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyCommand
                        viewModelVerifyCommand = viewModel.verifyCommand;
                        // read viewModel.sendNewCodeCommand
                        viewModelSendNewCodeCommand = viewModel.sendNewCodeCommand;
                        // read viewModel.sendCodeCommand
                        viewModelSendCodeCommand = viewModel.sendCodeCommand;
                        // read viewModel.confirmCommand
                        viewModelConfirmCommand = viewModel.confirmCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The adapter's setText leaves the view alone when its text already equals the value.
            // This ends the round trip when the value came from the view itself through the
            // inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkCaptchaEdit, viewModelCheckCaptchaGet);
        }
        // Only the full-rebind bit installs the watchers, so they are attached on the first pass
        // from the constructor and again after each invalidateAll; a model change alone does not
        // touch them.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.checkCaptchaEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, checkCaptchaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPhoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, captchaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
        }
        // Each setText is gated by its own field's mask, so a change to one string never rewrites
        // the other three views.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPhoneEdit, viewModelNewPhoneGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captchaEdit, viewModelCaptchaGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelPhoneGet);
        }
        // The toolbar gets the same model as this binding whenever the model changes or a full
        // rebind runs; a null model leaves all four commands null for the click adapters.
        if ((dirtyFlags & 0x30L) != 0) {

                this.layoutBackToolbar.setViewModel(viewModel);
                com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.rlConfirm, viewModelConfirmCommand);
                com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.rlVerify, viewModelVerifyCommand);
                com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.rlSendNewCaptcha, viewModelSendNewCodeCommand);
                com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.tvSendCode, viewModelSendCodeCommand);
        }
        // Runs the toolbar's pending work after it received the model above.
        executeBindingsOn(layoutBackToolbar);
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener checkCaptchaandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the watcher on checkCaptchaEdit after its text changes, and copies that text
        // into viewModel.checkCaptcha. If the new value differs, the observable notifies,
        // onFirstFieldChanged sets 0x1, and the rebind writes the same text back, which setText
        // ignores.
        @Override
        public void onChange() {
            // Inverse of viewModel.checkCaptcha.get()
            //         is viewModelCheckCaptcha.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(checkCaptchaEdit);
            // localize variables for thread safety
            // viewModel
            com.ixvevel.chuji.ui.my.setting.bindphone.ChangePhoneViewModel viewModel = ChangePhoneBindingImpl.this.viewModel;
            // viewModel.checkCaptcha
            androidx.databinding.ObservableField<java.lang.String> viewModelCheckCaptcha = null;

            // When the model or its field is null, the typed text is not stored anywhere but the
            // view.
            if (viewModel != null) {
                // viewModel.checkCaptcha
                viewModelCheckCaptcha = viewModel.checkCaptcha;
                if (viewModelCheckCaptcha != null) {
                    viewModelCheckCaptcha.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener newPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same path for newPhoneEdit into viewModel.newPhone, which
        // onSecondFieldChanged then marks with 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPhone.get()
            //         is viewModelNewPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPhoneEdit);
            // localize variables for thread safety
            // viewModel
            com.ixvevel.chuji.ui.my.setting.bindphone.ChangePhoneViewModel viewModel = ChangePhoneBindingImpl.this.viewModel;
            // viewModel.newPhone
            androidx.databinding.ObservableField<java.lang.String> viewModelNewPhone = null;

            if (viewModel != null) {
                // viewModel.newPhone
                viewModelNewPhone = viewModel.newPhone;
                if (viewModelNewPhone != null) {
                    viewModelNewPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener captchaandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same path for captchaEdit into viewModel.captcha, which onFourthFieldChanged
        // marks with 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.captcha.get()
            //         is viewModelCaptcha.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(captchaEdit);
            // localize variables for thread safety
            // viewModel
            com.ixvevel.chuji.ui.my.setting.bindphone.ChangePhoneViewModel viewModel = ChangePhoneBindingImpl.this.viewModel;
            // viewModel.captcha
            androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;

            if (viewModel != null) {
                // viewModel.captcha
                viewModelCaptcha = viewModel.captcha;
                if (viewModelCaptcha != null) {
                    viewModelCaptcha.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same path for phoneText into viewModel.phone, which onThirdFieldChanged
        // marks with 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModelPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneText);
            // localize variables for thread safety
            // viewModel
            com.ixvevel.chuji.ui.my.setting.bindphone.ChangePhoneViewModel viewModel = ChangePhoneBindingImpl.this.viewModel;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;

            if (viewModel != null) {
                // viewModel.phone
                viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkCaptcha
        flag 1 (0x2L): viewModel.newPhone
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.captcha
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
