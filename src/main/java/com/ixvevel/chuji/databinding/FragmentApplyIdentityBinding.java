/*
 * Binds the identity check layout to ApplyIdentifyViewModel through a bitmask of dirty flags.
 * Setting the view model, or a change in one of its five observable fields, sets a flag and
 * requests a rebind. executeBindings later takes and clears the flags under the lock and updates
 * only the views whose mask matches. The two inputs write back into the view model through inverse
 * listeners. The included back toolbar is kept in step by forwarding the view model, lifecycle
 * owner, invalidation and pending checks to it.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.module_base.callback.BindingCommand;

/**
 * Binding for the identity check form: two-way name and ID number inputs, the three photos that open
 * the picker, clear icons shown once a photo is uploaded, and the submit view.
 */
public class FragmentApplyIdentityBinding extends ApplyIdentityBinding {

    /**
     * Built once in the static block and shared by every instance of this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 14 slots; slot 1 receives the binding of layout_back_toolbar,
        // included inside the root view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"layout_back_toolbar"}, new int[] {1}, new int[] {R.layout.layout_back_toolbar});
        // The three progress bars are located by id into slots 11 to 13; the other views reach
        // their slots without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frontProgress, 11);
        sViewsWithIds.put(R.id.backProgress, 12);
        sViewsWithIds.put(R.id.handProgress, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText etRealName;
    @NonNull
    private final android.widget.EditText etIdentityNumber;
    @NonNull
    private final android.widget.ImageView ivClearFront;
    @NonNull
    private final android.widget.ImageView ivClearBack;
    @NonNull
    private final android.widget.ImageView ivClearHand;
    @NonNull
    private final android.widget.TextView tvSubmit;
    /**
     * Nullable by annotation, yet invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings call it without a null check, so the layout must contain the include.
     */
    @Nullable
    private final ToolbarDataBinding mboundView1;
    // Two-way: the text typed into etRealName is written back to viewModel.realName.
    private InverseBindingListener etRealNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentApplyIdentityBinding.this.etRealName);
            com.ixvevel.chuji.ui.apply.ApplyIdentifyViewModel viewModel = FragmentApplyIdentityBinding.this.viewModel;
            // If no view model is set yet, or its realName is null, the typed text is dropped
            // rather than stored.
            if (viewModel != null && viewModel.realName != null) {
                viewModel.realName.set(callbackArg_0);
            }
        }
    };
    // Two-way: the text typed into etIdentityNumber is written back to viewModel.identityNumber.
    private InverseBindingListener etIdentityNumberAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(FragmentApplyIdentityBinding.this.etIdentityNumber);
            com.ixvevel.chuji.ui.apply.ApplyIdentifyViewModel viewModel = FragmentApplyIdentityBinding.this.viewModel;
            // Same rule as for the name: with no view model or no identityNumber field, the typed
            // number is not kept.
            if (viewModel != null && viewModel.identityNumber != null) {
                viewModel.identityNumber.set(callbackArg_0);
            }
        }
    };

    public FragmentApplyIdentityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 14-slot array, which the private constructor then
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentApplyIdentityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables tracked through updateRegistration, local ids 0 to 4,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            );
        // Clears the tag that marked each view for mapping, once the view has been picked up.
        this.frontImage.setTag(null);
        this.backImage.setTag(null);
        this.handImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etRealName = (android.widget.EditText) bindings[2];
        this.etRealName.setTag(null);
        this.etIdentityNumber = (android.widget.EditText) bindings[3];
        this.etIdentityNumber.setTag(null);
        this.ivClearFront = (android.widget.ImageView) bindings[5];
        this.ivClearFront.setTag(null);
        this.ivClearBack = (android.widget.ImageView) bindings[7];
        this.ivClearBack.setTag(null);
        this.ivClearHand = (android.widget.ImageView) bindings[9];
        this.ivClearHand.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[10];
        this.tvSubmit.setTag(null);
        this.mboundView1 = (ToolbarDataBinding) bindings[1];
        // Registers the include as a child binding so it is handled together with this one.
        setContainedBinding(this.mboundView1);
        // Links the root view back to this binding so DataBindingUtil.getBinding can find it from
        // the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every view and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full pass, because every mask tested in
                // executeBindings (0x60, 0x61, 0x62, 0x64, 0x68, 0x70 and 0x40) contains it; any
                // single-field bits it overwrites are covered by it.
                mDirtyFlags = 0x40L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind pending only in the included toolbar still counts as pending for this binding.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is mapped to viewModel; any other id returns false, telling the caller the
        // variable doesn't belong to this layout.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.apply.ApplyIdentifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.apply.ApplyIdentifyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in every field mask, so replacing the view model reloads the commands,
            // re-registers all five observables against it and forwards it to the toolbar, but
            // does not reinstall the text watchers.
            mDirtyFlags |= 0x20L;
        }
        // Lets listeners on this binding learn that viewModel changed; requestRebind then
        // schedules executeBindings rather than updating views here.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData inside the toolbar include is observed with the same owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 realName, 1
        // identityNumber, 2 frontUploaded, 3 backUploaded, 4 handUploaded.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRealName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIdentityNumber((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelFrontUploaded((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelBackUploaded((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelHandUploaded((ObservableInt) object, fieldId);
        }
        // Unknown slots report false, meaning no rebind is needed.
        return false;
    }
    private boolean onChangeViewModelRealName(ObservableField<String> ViewModelRealName, int fieldId) {
        // fieldId 0 is the whole-value notice an ObservableField sends from set(); any other id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentityNumber(ObservableField<String> ViewModelIdentityNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler ORs in only its own bit; frontUploaded sets 0x4, which matches the 0x64 mask
     * and no other field mask, so only ivClearFront is updated.
     */
    private boolean onChangeViewModelFrontUploaded(ObservableInt ViewModelFrontUploaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackUploaded(ObservableInt ViewModelBackUploaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHandUploaded(ObservableInt ViewModelHandUploaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes arriving during the pass set
            // new bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with the same view model even if
        // setViewModel runs meanwhile.
        com.ixvevel.chuji.ui.apply.ApplyIdentifyViewModel viewModel = this.viewModel;
        BindingCommand viewModelClearBackCommand = null;
        BindingCommand viewModelClearFrontCommand = null;
        BindingCommand viewModelClearHandCommand = null;
        BindingCommand viewModelPickBackCommand = null;
        BindingCommand viewModelPickFrontCommand = null;
        BindingCommand viewModelPickHandCommand = null;
        BindingCommand viewModelSubmitCommand = null;
        ObservableField<String> viewModelRealName = null;
        String viewModelRealNameGet = null;
        ObservableField<String> viewModelIdentityNumber = null;
        String viewModelIdentityNumberGet = null;
        ObservableInt viewModelFrontUploaded = null;
        int viewModelFrontUploadedGet = 0;
        ObservableInt viewModelBackUploaded = null;
        int viewModelBackUploadedGet = 0;
        ObservableInt viewModelHandUploaded = null;
        int viewModelHandUploadedGet = 0;

        // Commands only change when the view model itself is replaced or on a full pass, hence a
        // mask with no field bit.
        if ((dirtyFlags & 0x60L) != 0) {
            if (viewModel != null) {
                viewModelClearBackCommand = viewModel.clearBackCommand;
                viewModelClearFrontCommand = viewModel.clearFrontCommand;
                viewModelClearHandCommand = viewModel.clearHandCommand;
                viewModelPickBackCommand = viewModel.pickBackCommand;
                viewModelPickFrontCommand = viewModel.pickFrontCommand;
                viewModelPickHandCommand = viewModel.pickHandCommand;
                viewModelSubmitCommand = viewModel.submitCommand;
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                viewModelRealName = viewModel.realName;
            }
            // updateRegistration moves slot 0's listener to the current realName field, or drops
            // it when that is null, so an old view model's fields stop triggering rebinds.
            updateRegistration(0, viewModelRealName);
            if (viewModelRealName != null) {
                viewModelRealNameGet = viewModelRealName.get();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                viewModelIdentityNumber = viewModel.identityNumber;
            }
            updateRegistration(1, viewModelIdentityNumber);
            if (viewModelIdentityNumber != null) {
                viewModelIdentityNumberGet = viewModelIdentityNumber.get();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
                viewModelFrontUploaded = viewModel.frontUploaded;
            }
            updateRegistration(2, viewModelFrontUploaded);
            if (viewModelFrontUploaded != null) {
                viewModelFrontUploadedGet = viewModelFrontUploaded.get();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            if (viewModel != null) {
                viewModelBackUploaded = viewModel.backUploaded;
            }
            updateRegistration(3, viewModelBackUploaded);
            if (viewModelBackUploaded != null) {
                viewModelBackUploadedGet = viewModelBackUploaded.get();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            if (viewModel != null) {
                viewModelHandUploaded = viewModel.handUploaded;
            }
            updateRegistration(4, viewModelHandUploaded);
            if (viewModelHandUploaded != null) {
                viewModelHandUploadedGet = viewModelHandUploaded.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // With a null view model every command local is still null here, so the clicks are
            // bound with null commands.
            CommonBindingAdapters.bindOnClick(this.frontImage, viewModelPickFrontCommand);
            CommonBindingAdapters.bindOnClick(this.backImage, viewModelPickBackCommand);
            CommonBindingAdapters.bindOnClick(this.handImage, viewModelPickHandCommand);
            CommonBindingAdapters.bindOnClick(this.ivClearFront, viewModelClearFrontCommand);
            CommonBindingAdapters.bindOnClick(this.ivClearBack, viewModelClearBackCommand);
            CommonBindingAdapters.bindOnClick(this.ivClearHand, viewModelClearHandCommand);
            CommonBindingAdapters.bindOnClick(this.tvSubmit, viewModelSubmitCommand);
            // The toolbar include receives the same view model whenever the commands are
            // refreshed.
            this.mboundView1.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            String v = viewModelRealNameGet;
            // TextViewBindingAdapter.setText skips text equal to what is shown, so the inverse
            // listener's write-back does not loop through a rebind and reset the cursor.
            TextViewBindingAdapter.setText(this.etRealName, v);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            String v = viewModelIdentityNumberGet;
            TextViewBindingAdapter.setText(this.etIdentityNumber, v);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            int v = viewModelFrontUploadedGet;
            // Only the value 1 shows the clear icon; 0 or any other value hides it with GONE so it
            // takes no space. For example, frontUploaded set to 1 shows ivClearFront, and setting
            // it back to 0 hides it on the next pass.
            this.ivClearFront.setVisibility(v == 1 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            int v = viewModelBackUploadedGet;
            this.ivClearBack.setVisibility(v == 1 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            int v = viewModelHandUploadedGet;
            this.ivClearHand.setVisibility(v == 1 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Watchers are attached only on a full pass, not each time the view model changes,
            // since the listeners read this.viewModel when they fire.
            TextViewBindingAdapter.setTextWatcher(this.etRealName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etRealNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etIdentityNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etIdentityNumberAttrChanged);
        }
        // Runs the include's pending bindings at the end of this pass, after this binding's own
        // views are set.
        executeBindingsOn(mboundView1);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x40 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.realName
        flag 1 (0x2L): viewModel.identityNumber
        flag 2 (0x4L): viewModel.frontUploaded
        flag 3 (0x8L): viewModel.backUploaded
        flag 4 (0x10L): viewModel.handUploaded
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
