/*
 * Concrete binding for a form layout that includes a back toolbar. It finds the views in the
 * inflated tree and shows five observable string fields of CompleteInfoViewModel in two radio
 * buttons and three text inputs. It writes user edits back into those fields and passes two click
 * commands to the project's adapter. Changes arrive through setViewModel, invalidateAll or a
 * registered field calling onFieldChange; each sets a bit in mDirtyFlags and schedules
 * executeBindings. That method reads only the parts the set bits select, updates the matching
 * views and then lets the toolbar binding run. The dirty bits are only touched while synchronized
 * on the binding itself.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.ixvevel.chuji.ui.login.CompleteInfoViewModel;
import com.ixvevel.module_base.callback.BindingCommand;

public class CompleteInfoBindingImpl extends CompleteInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Records that the root (binding slot 0) contains one included toolbar layout, stored in
        // slot 8. The size 12 matches the length of the bindings array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"layout_back_toolbar"},
                new int[]{8},
                new int[]{R.layout.layout_back_toolbar});
        // Views found only by their id, not by a binding tag, go into the slots given here (9, 10,
        // 11). The constructor then casts those slots into the base class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPortrait, 9);
        sViewsWithIds.put(R.id.rgSex, 10);
        sViewsWithIds.put(R.id.llMobileGone, 11);
    }

    /**
     * Root LinearLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final LinearLayout mContainer;
    /**
     * Binding of the included toolbar. Invalidation, pending checks, the lifecycle owner and
     * execution are all forwarded to it, so the toolbar stays in step with this binding.
     */
    @Nullable
    private final ToolbarDataBinding mLayoutBackToolbar;
    // Inverse Binding Event Handlers
    private InverseBindingListener rbMaleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after the radio button's text changes, through the watcher that executeBindings
            // installs, and copies that text into the view model field used in the body. Nothing
            // happens if the view model or the field is null. The set then marks this binding
            // dirty, and the rebind writes back the same text, which
            // TextViewBindingAdapter.setText skips because it is unchanged.
            String valMaldivLabelString = TextViewBindingAdapter.getTextString(rbMale);
            CompleteInfoViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            boolean viewModelFemaleLabelJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                ObservableField<String> viewModelFemaleLabel = viewModel.femaleLabel;

                viewModelFemaleLabelJavaLangObjectNull = (viewModelFemaleLabel) != (null);
                if (viewModelFemaleLabelJavaLangObjectNull) {




                    viewModelFemaleLabel.set(((String) (valMaldivLabelString)));
                }
            }
        }
    };
    private InverseBindingListener rbFemaleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back as the listener above, fed from rbFemale into the field read in this
            // body, with the same null guards.
            String valFemaleLabelString = TextViewBindingAdapter.getTextString(rbFemale);
            CompleteInfoViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            boolean viewModelMaleLabelJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                ObservableField<String> viewModelMaleLabel = viewModel.maleLabel;

                viewModelMaleLabelJavaLangObjectNull = (viewModelMaleLabel) != (null);
                if (viewModelMaleLabelJavaLangObjectNull) {




                    viewModelMaleLabel.set(((String) (valFemaleLabelString)));
                }
            }
        }
    };
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies etName's text into the captcha field on each edit; if the view model or field
            // is null, the edit is dropped.
            String valCaptchaString = TextViewBindingAdapter.getTextString(etName);
            CompleteInfoViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            boolean viewModelCaptchaJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                ObservableField<String> viewModelCaptcha = viewModel.captcha;

                viewModelCaptchaJavaLangObjectNull = (viewModelCaptcha) != (null);
                if (viewModelCaptchaJavaLangObjectNull) {




                    viewModelCaptcha.set(((String) (valCaptchaString)));
                }
            }
        }
    };
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies etEmail's text into the nickname field; if the view model or field is null,
            // the edit is dropped.
            String valNicknameString = TextViewBindingAdapter.getTextString(etEmail);
            CompleteInfoViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            boolean viewModelNicknameJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                ObservableField<String> viewModelNickname = viewModel.nickname;

                viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
                if (viewModelNicknameJavaLangObjectNull) {




                    viewModelNickname.set(((String) (valNicknameString)));
                }
            }
        }
    };
    private InverseBindingListener etMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies etMobile's text into the phone field; if the view model or field is null, the
            // edit is dropped.
            String valPhoneString = TextViewBindingAdapter.getTextString(etMobile);
            CompleteInfoViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            boolean viewModelPhoneJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {


                ObservableField<String> viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((String) (valPhoneString)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -0x1L;

    public CompleteInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 12-slot array using the include and id
        // tables above. The private constructor then casts those slots into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CompleteInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding can register, matching local ids 0 to
        // 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[2]
                , (EditText) bindings[5]
                , (EditText) bindings[1]
                , (EditText) bindings[4]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[11]
                , (RadioGroup) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        // Clears the tags that mapBindings used to find these views; setRootTag below then ties
        // the root view to this binding.
        this.rbMale.setTag(null);
        this.rbFemale.setTag(null);
        this.etName.setTag(null);
        this.etEmail.setTag(null);
        this.etMobile.setTag(null);
        // Slot 8 holds the included toolbar's binding. setContainedBinding registers it as a child
        // of this one.
        this.mLayoutBackToolbar = (ToolbarDataBinding) bindings[8];
        setContainedBinding(this.mLayoutBackToolbar);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets all texts, installs the watchers and
        // wires the commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because flag 6 alone selects every block in
            // executeBindings: each mask there includes 0x40. For example, 0x40 & 0x61 = 0x40, so
            // maleLabel is re-read. 0x40 is also the only bit that installs the text watchers.
            mDirtyFlags = 0x40L;
        }
        // The included toolbar is invalidated too, so its own views refresh on the same pass.
        mLayoutBackToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while this binding has dirty bits or the toolbar has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mLayoutBackToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is cast to the view model type, so an object of
        // another type throws ClassCastException. Any other id returns false, which tells the
        // caller the variable was not set here.
        if (1 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.login.CompleteInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.login.CompleteInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 shares a bit with every mask in executeBindings except the watcher block
            // (0x40). A new view model therefore re-reads and re-registers all five fields and
            // rewires the commands, but does not reinstall the watchers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes with the same lifecycle owner as this
        // one.
        mLayoutBackToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 are the ones passed to updateRegistration in executeBindings. Any other
        // id returns false, which tells the base class nothing became dirty.
        switch (localFieldId) {
            case 0:
                return onFirstFieldChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSecondFieldChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onThirdFieldChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onFourthFieldChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onFifthFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onFirstFieldChanged(ObservableField<String> maleLabel, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports. Only that id sets
        // the bit and returns true, so a rebind is scheduled; other property ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x2, which only the 0x62 blocks in executeBindings test, so just that field is re-read
     * and only etName is rewritten.
     */
    private boolean onSecondFieldChanged(ObservableField<String> captcha, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x4, tested only by the 0x64 blocks, so only etEmail is rewritten.
     */
    private boolean onThirdFieldChanged(ObservableField<String> nickname, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x8, tested only by the 0x68 blocks, so only etMobile is rewritten.
     */
    private boolean onFourthFieldChanged(ObservableField<String> phone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x10, tested only by the 0x70 blocks, which feed rbMale's text.
     */
    private boolean onFifthFieldChanged(ObservableField<String> femaleLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the dirty bits under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        String viewModelFemaleLabelGet = null;
        String viewModelCaptchaGet = null;
        String viewModelNicknameGet = null;
        String viewModelPhoneGet = null;
        String viewModelMaleLabelGet = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelSubmitCommand = null;
        com.ixvevel.chuji.ui.login.CompleteInfoViewModel viewModel = mViewModel;
        BindingCommand viewModelSendCodeCommand = null;
        androidx.databinding.ObservableField<String> viewModelCaptcha = null;
        androidx.databinding.ObservableField<String> viewModelFemaleLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMaleLabel = null;
        androidx.databinding.ObservableField<String> viewModelPhone = null;
        androidx.databinding.ObservableField<String> viewModelNickname = null;

        // 0x7f covers all seven flags. With none set, the reads are skipped and only the toolbar's
        // pending bindings run at the end.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Commands are re-read only when the view model or the initial flag is dirty; a change
            // to a single field leaves them untouched.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.submitCommand;
                    // read viewModel.sendCodeCommand
                    viewModelSendCodeCommand = viewModel.sendCodeCommand;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.maleLabel
                    viewModelMaleLabel = viewModel.maleLabel;
                }
                // Registering before reading keeps this binding listening to the field it just
                // read. With a null view model the null argument drops the earlier registration,
                // the read value stays null, and the view's text is set from null.
                updateRegistration(0, viewModelMaleLabel);


                if (viewModelMaleLabel != null) {
                    // read viewModel.maleLabel.get()
                    viewModelMaleLabelGet = viewModelMaleLabel.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.captcha
                    viewModelCaptcha = viewModel.captcha;
                }
                updateRegistration(1, viewModelCaptcha);


                if (viewModelCaptcha != null) {
                    // read viewModel.captcha.get()
                    viewModelCaptchaGet = viewModelCaptcha.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.nickname;
                }
                updateRegistration(2, viewModelNickname);


                if (viewModelNickname != null) {
                    // read viewModel.nickname.get()
                    viewModelNicknameGet = viewModelNickname.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(3, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.femaleLabel
                    viewModelFemaleLabel = viewModel.femaleLabel;
                }
                updateRegistration(4, viewModelFemaleLabel);


                if (viewModelFemaleLabel != null) {
                    // read viewModel.femaleLabel.get()
                    viewModelFemaleLabelGet = viewModelFemaleLabel.get();
                }
            }
        }
        // Each setText reuses the mask of the read block that filled its value, so a view is
        // written only when its source was re-read on this pass.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbMale, viewModelFemaleLabelGet);
        }
        // Watchers are installed only under the initial flag. setTextWatcher replaces any watcher
        // it set earlier, so a later invalidateAll reinstalls them without stacking duplicates.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rbMale, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, rbMaleListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rbFemale, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, rbFemaleListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etMobileandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbFemale, viewModelMaleLabelGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelCaptchaGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, viewModelPhoneGet);
        }
        // The toolbar gets this view model, and both click commands are rebound under the same
        // mask that read them. A null view model passes null to all three calls.
        if ((dirtyFlags & 0x60L) != 0) {

            mLayoutBackToolbar.setViewModel(viewModel);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.tvSubmit, viewModelSubmitCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.tvSkip, viewModelSendCodeCommand);
        }
        // Runs the toolbar's pending bindings last, after its view model was set above, so it
        // binds against the current value.
        executeBindingsOn(mLayoutBackToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.maleLabel
        flag 1 (0x2L): viewModel.captcha
        flag 2 (0x4L): viewModel.nickname
        flag 3 (0x8L): viewModel.phone
        flag 4 (0x10L): viewModel.femaleLabel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
