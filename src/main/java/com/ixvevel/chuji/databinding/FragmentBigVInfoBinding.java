/*
 * Binds a BigVInfoViewModel to a form of clickable rows, info texts and two editable price fields.
 * Six dirty bits track the four ObservableFields (bigVInfo, goodsNames, voicePrice, videoPrice),
 * the view model itself and a full invalidate. Setters and field listeners only set bits and
 * request a rebind; executeBindings then takes the bits, re-reads and re-registers each affected
 * field and updates just the views that depend on it. Click commands are rebound only when the
 * view model changes or everything is invalidated, and the text watchers for the two EditTexts are
 * attached only on a full invalidate.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.module_base.callback.BindingCommand;

/**
 * Binding for the big-V info form: each row opens its picker through the view model command, the
 * texts follow viewModel.bigVInfo and goodsNames, and the two price inputs are two-way bound.
 */
public class FragmentBigVInfoBinding extends BigVInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: each of the 19 slots holds a view with a binding
        // expression.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout llGoods;
    @NonNull
    private final android.widget.TextView tvGoods;
    @NonNull
    private final android.widget.LinearLayout llBirth;
    @NonNull
    private final android.widget.LinearLayout llHeight;
    @NonNull
    private final android.widget.LinearLayout llWeight;
    @NonNull
    private final android.widget.LinearLayout llTime;
    @NonNull
    private final android.widget.TextView tvPhone;
    @NonNull
    private final android.widget.TextView tvVoiceMinus;
    @NonNull
    private final android.widget.EditText etVoicePrice;
    @NonNull
    private final android.widget.TextView tvVoicePlus;
    @NonNull
    private final android.widget.TextView tvVideoMinus;
    @NonNull
    private final android.widget.EditText etVideoPrice;
    @NonNull
    private final android.widget.TextView tvVideoPlus;
    @NonNull
    private final android.widget.TextView tvSubmit;
    // Two-way: the text typed into etVoicePrice is written back to viewModel.voicePrice.
    private InverseBindingListener etVoicePriceAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // With no view model, or with a null voicePrice field, the typed text is dropped;
            // otherwise the set fires onChangeViewModelVoicePrice, marking 0x4.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentBigVInfoBinding.this.etVoicePrice);
            com.ixvevel.chuji.ui.my.setting.bigv.BigVInfoViewModel viewModel = FragmentBigVInfoBinding.this.viewModel;
            if (viewModel != null && viewModel.voicePrice != null) {
                viewModel.voicePrice.set(callbackArg_0);
            }
        }
    };
    // Two-way: the text typed into etVideoPrice is written back to viewModel.videoPrice.
    private InverseBindingListener etVideoPriceAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same as the voice listener but for videoPrice, whose change returns as bit 0x8.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentBigVInfoBinding.this.etVideoPrice);
            com.ixvevel.chuji.ui.my.setting.bigv.BigVInfoViewModel viewModel = FragmentBigVInfoBinding.this.viewModel;
            if (viewModel != null && viewModel.videoPrice != null) {
                viewModel.videoPrice.set(callbackArg_0);
            }
        }
    };

    public FragmentBigVInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots follow the layout: root 0, goods row 1 and text 2, then birth, height, weight and
        // time as row/text pairs in 3 to 10, phone 11, voice controls 12 to 14, video controls 15
        // to 17, submit 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentBigVInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four ObservableFields registered under ids 0 to 3 in
        // executeBindings; the TextViews in slots 4, 6, 10 and 8 go to the superclass.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags mapBindings used to locate each view.
        this.tvBirth.setTag(null);
        this.tvHeight.setTag(null);
        this.tvTime.setTag(null);
        this.tvWeight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llGoods = (android.widget.LinearLayout) bindings[1];
        this.llGoods.setTag(null);
        this.tvGoods = (android.widget.TextView) bindings[2];
        this.tvGoods.setTag(null);
        this.llBirth = (android.widget.LinearLayout) bindings[3];
        this.llBirth.setTag(null);
        this.llHeight = (android.widget.LinearLayout) bindings[5];
        this.llHeight.setTag(null);
        this.llWeight = (android.widget.LinearLayout) bindings[7];
        this.llWeight.setTag(null);
        this.llTime = (android.widget.LinearLayout) bindings[9];
        this.llTime.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[11];
        this.tvPhone.setTag(null);
        this.tvVoiceMinus = (android.widget.TextView) bindings[12];
        this.tvVoiceMinus.setTag(null);
        this.etVoicePrice = (android.widget.EditText) bindings[13];
        this.etVoicePrice.setTag(null);
        this.tvVoicePlus = (android.widget.TextView) bindings[14];
        this.tvVoicePlus.setTag(null);
        this.tvVideoMinus = (android.widget.TextView) bindings[15];
        this.tvVideoMinus.setTag(null);
        this.etVideoPrice = (android.widget.EditText) bindings[16];
        this.etVideoPrice.setTag(null);
        this.tvVideoPlus = (android.widget.TextView) bindings[17];
        this.tvVideoPlus.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[18];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Leaves only 0x20 set, and every mask in executeBindings includes 0x20, so the first pass
        // binds every view and attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 alone reaches every block of
                // executeBindings.
                mDirtyFlags = 0x20L;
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
        // Only variable id 7 is accepted, the id setViewModel announces; any other id returns
        // false.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.setting.bigv.BigVInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.setting.bigv.BigVInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets 0x10, which re-reads the commands and all four fields but, unlike 0x20, does
            // not reattach the text watchers; those listeners read this.viewModel on each edit, so
            // they follow the new view model anyway.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 bigVInfo, 1 goodsNames, 2
        // voicePrice, 3 videoPrice; returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBigVInfo((ObservableField<com.ixvevel.chuji.entity.apply.AnchorBigVData>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsNames((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelVoicePrice((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelVideoPrice((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBigVInfo(ObservableField<com.ixvevel.chuji.entity.apply.AnchorBigVData> ViewModelBigVInfo, int fieldId) {
        // fieldId 0 means the whole field changed, which is how ObservableField.set reports; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsNames(ObservableField<String> ViewModelGoodsNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x2, so only the goods text is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoicePrice(ObservableField<String> ViewModelVoicePrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x4, so only etVoicePrice is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoPrice(ObservableField<String> ViewModelVideoPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x8, so only etVideoPrice is refreshed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps a change flagged during this pass for
        // the next one instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.ui.my.setting.bigv.BigVInfoViewModel viewModel = this.viewModel;
        BindingCommand viewModelAreaCommand = null;
        BindingCommand viewModelBirthCommand = null;
        BindingCommand viewModelGoodsCommand = null;
        BindingCommand viewModelHeightCommand = null;
        BindingCommand viewModelPhoneCommand = null;
        BindingCommand viewModelSubmitCommand = null;
        BindingCommand viewModelTimeCommand = null;
        BindingCommand viewModelVoiceCommand = null;
        BindingCommand viewModelWeightCommand = null;
        BindingCommand viewModelWelcomeCommand = null;
        ObservableField<com.ixvevel.chuji.entity.apply.AnchorBigVData> viewModelBigVInfo = null;
        com.ixvevel.chuji.entity.apply.AnchorBigVData viewModelBigVInfoGet = null;
        ObservableField<String> viewModelGoodsNames = null;
        String viewModelGoodsNamesGet = null;
        ObservableField<String> viewModelVoicePrice = null;
        String viewModelVoicePriceGet = null;
        ObservableField<String> viewModelVideoPrice = null;
        String viewModelVideoPriceGet = null;

        // The commands are plain fields, read only on 0x10 or 0x20; for example a voicePrice
        // change gives 0x4, and 0x4 & 0x30 is 0, so they stay as bound.
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModel != null) {
                viewModelAreaCommand = viewModel.areaCommand;
                viewModelBirthCommand = viewModel.birthCommand;
                viewModelGoodsCommand = viewModel.goodsCommand;
                viewModelHeightCommand = viewModel.heightCommand;
                viewModelPhoneCommand = viewModel.phoneCommand;
                viewModelSubmitCommand = viewModel.submitCommand;
                viewModelTimeCommand = viewModel.timeCommand;
                viewModelVoiceCommand = viewModel.voiceCommand;
                viewModelWeightCommand = viewModel.weightCommand;
                viewModelWelcomeCommand = viewModel.welcomeCommand;
            }
        }
        // Mask 0x31: the field's value changed (0x1), or the view model or everything changed and
        // the field itself may now be a different object.
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                viewModelBigVInfo = viewModel.bigVInfo;
            }
            // Moves observation of local field 0 to the current bigVInfo, dropping the listener on
            // any earlier one; with no view model the field is null and nothing is observed.
            updateRegistration(0, viewModelBigVInfo);
            if (viewModelBigVInfo != null) {
                viewModelBigVInfoGet = viewModelBigVInfo.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                viewModelGoodsNames = viewModel.goodsNames;
            }
            // Same re-registration for goodsNames under local field 1.
            updateRegistration(1, viewModelGoodsNames);
            if (viewModelGoodsNames != null) {
                viewModelGoodsNamesGet = viewModelGoodsNames.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                viewModelVoicePrice = viewModel.voicePrice;
            }
            // voicePrice is observed under local field 2, so edits made through the inverse
            // listener come back as 0x4.
            updateRegistration(2, viewModelVoicePrice);
            if (viewModelVoicePrice != null) {
                viewModelVoicePriceGet = viewModelVoicePrice.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                viewModelVideoPrice = viewModel.videoPrice;
            }
            // videoPrice is observed under local field 3, so its changes come back as 0x8.
            updateRegistration(3, viewModelVideoPrice);
            if (viewModelVideoPrice != null) {
                viewModelVideoPriceGet = viewModelVideoPrice.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // With a null view model every command read above is null, so each view is bound with
            // a null command.
            CommonBindingAdapters.bindOnClick(this.llGoods, viewModelGoodsCommand);
            CommonBindingAdapters.bindOnClick(this.llBirth, viewModelWeightCommand);
            CommonBindingAdapters.bindOnClick(this.llHeight, viewModelAreaCommand);
            CommonBindingAdapters.bindOnClick(this.llWeight, viewModelBirthCommand);
            CommonBindingAdapters.bindOnClick(this.llTime, viewModelPhoneCommand);
            CommonBindingAdapters.bindOnClick(this.tvVoiceMinus, viewModelVoiceCommand);
            CommonBindingAdapters.bindOnClick(this.tvVoicePlus, viewModelTimeCommand);
            CommonBindingAdapters.bindOnClick(this.tvVideoMinus, viewModelWelcomeCommand);
            CommonBindingAdapters.bindOnClick(this.tvVideoPlus, viewModelHeightCommand);
            CommonBindingAdapters.bindOnClick(this.tvSubmit, viewModelSubmitCommand);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.ixvevel.chuji.entity.apply.AnchorBigVData v = viewModelBigVInfoGet;
            // Example: a change of bigVInfo alone gives 0x1; 0x1 & 0x31 is non-zero, so these five
            // texts refresh, while 0x1 & 0x30 is 0 and the clicks are left alone. A null
            // AnchorBigVData sets each text to null; otherwise height gets cm, weight gets kg and
            // time reads start-end.
            TextViewBindingAdapter.setText(this.tvBirth, v != null ? v.getBirth() : null);
            TextViewBindingAdapter.setText(this.tvHeight, v != null ? v.getHeight() + "cm" : null);
            TextViewBindingAdapter.setText(this.tvWeight, v != null ? v.getWeight() + "kg" : null);
            TextViewBindingAdapter.setText(this.tvTime, v != null ? v.getTimestart() + "-" + v.getTimeend() : null);
            TextViewBindingAdapter.setText(this.tvPhone, v != null ? v.getEmergentmobile() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            String v = viewModelGoodsNamesGet;
            // A null goodsNames field or value sets the text to null.
            TextViewBindingAdapter.setText(this.tvGoods, v);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            String v = viewModelVoicePriceGet;
            // A typed voice price comes back here through voicePrice, so the EditText receives the
            // text it already shows.
            TextViewBindingAdapter.setText(this.etVoicePrice, v);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            String v = viewModelVideoPriceGet;
            TextViewBindingAdapter.setText(this.etVideoPrice, v);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are attached only on 0x20, which the constructor's invalidateAll sets;
            // setViewModel sets only 0x10, so they are not attached again on each view model
            // change.
            TextViewBindingAdapter.setTextWatcher(this.etVoicePrice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etVoicePriceAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etVideoPrice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etVideoPriceAttrChanged);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x20 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bigVInfo
        flag 1 (0x2L): viewModel.goodsNames
        flag 2 (0x4L): viewModel.voicePrice
        flag 3 (0x8L): viewModel.videoPrice
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
