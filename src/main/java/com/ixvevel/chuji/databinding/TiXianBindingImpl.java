/*
 * Binds a withdrawal form to TiXianViewModel and a UserInfoEntity. Six text views are kept in
 * two-way sync with the model's ObservableFields, a company label joins a resource string with the
 * company field, three clickable views forward to model commands, and the user type decides which
 * of two panels is visible. Each observed field, the user info, the model and a full invalidation
 * own one bit of mDirtyFlags, from 0x1 up to 0x200. executeBindings takes and clears those bits,
 * reads only the values whose masks match and then writes only the affected views, setting higher
 * bits locally to record which user-type tests were made.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.ui.my.setting.bigv.TiXianViewModel;
import com.ixvevel.module_base.callback.BindingCommand;
import com.ixvevel.module_base.db.model.UserInfoEntity;

public class TiXianBindingImpl extends TiXianBinding {

    /**
     * There are no includes and no id lookups: every view comes from the tagged slots that
     * mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shown only for user types 1 and 2.
     */
    @NonNull
    private final ScrollView mboundView1;
    /**
     * Clicking it runs viewModel.submitCommand.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Shown only for user types 3 and 4.
     */
    @NonNull
    private final LinearLayout mboundView11;
    /**
     * Shows the company label built in executeBindings.
     */
    @NonNull
    private final TextView mboundView12;
    /**
     * Two-way bound to viewModel.realName.
     */
    @NonNull
    private final EditText mboundView2;
    /**
     * Clicking it runs viewModel.bankListCommand.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Two-way bound to viewModel.subBank.
     */
    @NonNull
    private final EditText mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener captchaETandroidTextAttrChanged = new InverseBindingListener() {
        // Each inverse listener reads its view's current text and stores it in the matching field
        // of the model present at call time; nothing is stored while the model or field is null.
        // The store fires that field's change callback, so the next pass writes the same text
        // back, which TextViewBindingAdapter.setText skips when the contents are unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.captcha.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(captchaET);
            TiXianViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCaptcha = viewModel.captcha;
                if (viewModelCaptcha != null) {
                    viewModelCaptcha.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener phoneViewandroidTextAttrChanged = new InverseBindingListener() {
        // Edits to phoneView go into maskedPhone, the same field that supplies its text.
        @Override
        public void onChange() {
            // Inverse of viewModel.maskedPhone.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneView);
            TiXianViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMaskedPhone = viewModel.maskedPhone;
                if (viewModelMaskedPhone != null) {
                    viewModelMaskedPhone.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Edits to mboundView2 go into realName.
        @Override
        public void onChange() {
            // Inverse of viewModel.realName.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            TiXianViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelRealName = viewModel.realName;
                if (viewModelRealName != null) {
                    viewModelRealName.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Edits to mboundView5 go into subBank.
        @Override
        public void onChange() {
            // Inverse of viewModel.subBank.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            TiXianViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelSubBank = viewModel.subBank;
                if (viewModelSubBank != null) {
                    viewModelSubBank.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener bankNameViewandroidTextAttrChanged = new InverseBindingListener() {
        // Edits to bankNameView go into bankName.
        @Override
        public void onChange() {
            // Inverse of viewModel.bankName.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bankNameView);
            TiXianViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBankName = viewModel.bankName;
                if (viewModelBankName != null) {
                    viewModelBankName.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener bankCardNumberETandroidTextAttrChanged = new InverseBindingListener() {
        // Edits to bankCardNumberET go into bankCardNumber.
        @Override
        public void onChange() {
            // Inverse of viewModel.bankCardNumber.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bankCardNumberET);
            TiXianViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBankCardNumber = viewModel.bankCardNumber;
                if (viewModelBankCardNumber != null) {
                    viewModelBankCardNumber.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * The initializer runs before the constructor body, so the invalidateAll call there replaces
     * this value with 0x200.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the thirteen tagged views into an array, and seven registration slots
     * are reserved for the observed fields.
     */
    public TiXianBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    /**
     * Captures each view from its slot and clears the tag that was used to find it; setRootTag
     * links this binding to root, and invalidateAll schedules the first full pass.
     */
    private TiXianBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (EditText) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (EditText) bindings[6]
            );
        this.captchaET.setTag(null);
        this.phoneView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.bankNameView.setTag(null);
        this.tvGetCode.setTag(null);
        this.bankCardNumberET.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x200, which every view-writing mask in executeBindings includes, so
     * the next pass refreshes every view and attaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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

    /**
     * Id 2 sets the user info and id 7 sets the model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setUserInfo((UserInfoEntity) variable);
        }
        else if (7 == variableId) {
            setTiXianViewModel((TiXianViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80, which only the 0x280 user-type masks include, so a new user info changes
     * panel visibility without rereading any model text.
     */
    @Override
    public void setUserInfo(@Nullable UserInfoEntity UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets bit 0x100, which is part of 0x300 and of every 0x3xx text mask, so a new model
     * refreshes all texts, commands and the company label but leaves panel visibility alone.
     */
    public void setTiXianViewModel(@Nullable TiXianViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Slots follow the updateRegistration calls: 0 realName, 1 subBank, 2 bankName, 3 company, 4
     * maskedPhone, 5 captcha, 6 bankCardNumber; the handler for slot n sets bit 1 shifted left by
     * n.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRealName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubBank((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelBankName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCompany((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelMaskedPhone((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelCaptcha((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelBankCardNumber((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the handlers after it, this reacts only to field id 0, which ObservableField uses for a
     * whole-value change, and returns true so the base class schedules a rebind.
     */
    private boolean onChangeViewModelRealName(ObservableField<String> viewModelRealName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubBank(ObservableField<String> viewModelSubBank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankName(ObservableField<String> viewModelBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompany(ObservableField<String> viewModelCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaskedPhone(ObservableField<String> viewModelMaskedPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptcha(ObservableField<String> viewModelCaptcha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankCardNumber(ObservableField<String> viewModelBankCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so changes that arrive mid-pass queue a new
     * pass. Example: after the user types into the captcha box the bits are 0x20, so inside the
     * 0x37f block only the 0x320 branch runs and at the end only captchaET is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfoEntity userInfo = mUserInfo;
        TiXianViewModel viewModel = mViewModel;
        int userInfoUsertype = 0;
        boolean userInfoUsertype1 = false;
        boolean userInfoUsertype3 = false;
        BindingCommand viewModelWithdrawCommand = null;
        BindingCommand viewModelGoBankListCommand = null;
        BindingCommand viewModelSelectBankCommand = null;
        String viewModelRealNameGet = null;
        String viewModelSubBankGet = null;
        String viewModelBankNameGet = null;
        String companyText = null;
        String viewModelMaskedPhoneGet = null;
        String viewModelCaptchaGet = null;
        String viewModelBankCardNumberGet = null;
        // The default 0 is never applied as is, because these values are written to the panels
        // only when 0x280 is set, and that same condition assigns them first.
        int mboundView1Visibility = 0;
        int mboundView11Visibility = 0;

        // User info is read only when it has changed or on a full invalidation. A null user info
        // leaves the type at 0, which matches no type and hides both panels. For example, type 2
        // fails the test for 1, so bit 0x1000 is set and the later check for type 2 can pass.
        if ((dirtyFlags & 0x280L) != 0) {
            if (userInfo != null) {
                // read userInfo.usertype
                userInfoUsertype = userInfo.getUsertype();
            }
            userInfoUsertype1 = userInfoUsertype == 1;
            userInfoUsertype3 = userInfoUsertype == 3;
            if ((dirtyFlags & 0x280L) != 0) {
                if (userInfoUsertype1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x280L) != 0) {
                if (userInfoUsertype3) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // 0x37f covers the seven field bits, the model bit and the invalidation bit but not the
        // user-info bit 0x80, so a change to the user info alone skips every model read.
        if ((dirtyFlags & 0x37fL) != 0) {
            // All three commands are read together and stay null when there is no model, in which
            // case null commands are passed to bindOnClick.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                viewModelWithdrawCommand = viewModel.sendCaptchaCommand;
                viewModelGoBankListCommand = viewModel.submitCommand;
                viewModelSelectBankCommand = viewModel.bankListCommand;
            }
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<String> viewModelRealName = null;
                if (viewModel != null) {
                    // read viewModel.realName
                    viewModelRealName = viewModel.realName;
                }
                // Moves slot 0 onto the current model's realName and releases any earlier field; a
                // null field simply unregisters. Slots 1 to 6 below follow the same pattern.
                updateRegistration(0, viewModelRealName);
                if (viewModelRealName != null) {
                    viewModelRealNameGet = viewModelRealName.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> viewModelSubBank = null;
                if (viewModel != null) {
                    // read viewModel.subBank
                    viewModelSubBank = viewModel.subBank;
                }
                updateRegistration(1, viewModelSubBank);
                if (viewModelSubBank != null) {
                    viewModelSubBankGet = viewModelSubBank.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<String> viewModelBankName = null;
                if (viewModel != null) {
                    // read viewModel.bankName
                    viewModelBankName = viewModel.bankName;
                }
                updateRegistration(2, viewModelBankName);
                if (viewModelBankName != null) {
                    viewModelBankNameGet = viewModelBankName.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> viewModelCompany = null;
                if (viewModel != null) {
                    // read viewModel.company
                    viewModelCompany = viewModel.company;
                }
                updateRegistration(3, viewModelCompany);
                String viewModelCompanyGet = viewModelCompany != null ? viewModelCompany.get() : null;
                // The label is the tixian_current_company resource string followed by the company
                // value.
                companyText = this.mboundView12.getResources().getString(R.string.tixian_current_company) + viewModelCompanyGet;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<String> viewModelMaskedPhone = null;
                if (viewModel != null) {
                    // read viewModel.maskedPhone
                    viewModelMaskedPhone = viewModel.maskedPhone;
                }
                updateRegistration(4, viewModelMaskedPhone);
                if (viewModelMaskedPhone != null) {
                    viewModelMaskedPhoneGet = viewModelMaskedPhone.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<String> viewModelCaptcha = null;
                if (viewModel != null) {
                    // read viewModel.captcha
                    viewModelCaptcha = viewModel.captcha;
                }
                updateRegistration(5, viewModelCaptcha);
                if (viewModelCaptcha != null) {
                    viewModelCaptchaGet = viewModelCaptcha.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<String> viewModelBankCardNumber = null;
                if (viewModel != null) {
                    // read viewModel.bankCardNumber
                    viewModelBankCardNumber = viewModel.bankCardNumber;
                }
                updateRegistration(6, viewModelBankCardNumber);
                if (viewModelBankCardNumber != null) {
                    viewModelBankCardNumberGet = viewModelBankCardNumber.get();
                }
            }
        }
        // usertype 2 and 4 are only checked when 1 and 3 did not match
        boolean userInfoUsertype4 = (dirtyFlags & 0x4000L) != 0 && userInfoUsertype == 4;
        boolean userInfoUsertype2 = (dirtyFlags & 0x1000L) != 0 && userInfoUsertype == 2;
        // Example: type 3 sets 0x1000 (it is not 1) and 0x8000 (it is 3), so the first panel is
        // hidden and the second is shown. Type 4 sets 0x1000 and 0x4000, and the 0x4000 check then
        // shows the second panel.
        if ((dirtyFlags & 0x280L) != 0) {
            boolean userInfoUsertype1Or2 = userInfoUsertype1 || userInfoUsertype2;
            boolean userInfoUsertype3Or4 = userInfoUsertype3 || userInfoUsertype4;
            if ((dirtyFlags & 0x280L) != 0) {
                dirtyFlags |= userInfoUsertype1Or2 ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x280L) != 0) {
                dirtyFlags |= userInfoUsertype3Or4 ? 0x800L : 0x400L;
            }
            // Types 1 or 2 show the scroll view and types 3 or 4 show the other panel; any other
            // type hides both.
            mboundView1Visibility = userInfoUsertype1Or2 ? View.VISIBLE : View.GONE;
            mboundView11Visibility = userInfoUsertype3Or4 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.captchaET, viewModelCaptchaGet);
        }
        // Watchers are attached only on a full invalidation; the listeners read mViewModel when
        // they fire, so a model change needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.captchaET, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, captchaETandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneViewandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.bankNameView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, bankNameViewandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.bankCardNumberET, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, bankCardNumberETandroidTextAttrChanged);
        }
        // phoneView shows maskedPhone and is rewritten when that field, the model or everything
        // changes.
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.phoneView, viewModelMaskedPhoneGet);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView11.setVisibility(mboundView11Visibility);
        }
        // tvGetCode runs sendCaptchaCommand, mboundView10 runs submitCommand and mboundView3 runs
        // bankListCommand.
        if ((dirtyFlags & 0x300L) != 0) {
            CommonBindingAdapters.bindOnClick(this.mboundView10, viewModelGoBankListCommand);
            CommonBindingAdapters.bindOnClick(this.mboundView3, viewModelSelectBankCommand);
            CommonBindingAdapters.bindOnClick(this.tvGetCode, viewModelWithdrawCommand);
        }
        // The company label is rewritten only when the company field, the model or everything
        // changes.
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, companyText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelRealNameGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelSubBankGet);
        }
        // bankNameView is refreshed from bankName, for example after that field is set from
        // elsewhere in the model.
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.bankNameView, viewModelBankNameGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.bankCardNumberET, viewModelBankCardNumberGet);
        }
    }

}
