/*
 * Keeps a phone-number and code form in two-way sync with BindPhoneViewModel and passes the same
 * model to an included back toolbar. Changes are recorded as bits in mDirtyFlags: 0x1 for the code
 * field, 0x2 for the phone field, 0x4 for a new model and 0x8 for a full invalidation. Later,
 * executeBindings takes and clears these bits and refreshes only the views whose masks match.
 * Typed text flows back through the two inverse listeners into the model's ObservableFields, and
 * both buttons share one click handler that forwards to the model.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.ixvevel.chuji.ui.my.setting.bindphone.BindPhoneViewModel;

public class BindPhoneBindingImpl extends BindPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    // views
    @Nullable
    private final ToolbarDataBinding mboundView2;

    /**
     * The initializer runs before the constructor body, so the invalidateAll call there replaces
     * this value with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Captures the six mapped views, clears the tags that were used to find them and registers the
     * included toolbar binding as a child; invalidateAll then schedules the first full pass.
     */
    private BindPhoneBindingImpl(DataBindingComponent component, View p1, Object[] objects) {
        super(component, p1, 2, (EditText) objects[2], (EditText) objects[1], (TextView) objects[4], (TextView) objects[3]);
        this.phoneEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.mboundView2 = (ToolbarDataBinding) objects[5];
        setContainedBinding(this.mboundView2);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);

        setRootTag(p1);
        invalidateAll();
    }



    static {
        // Root slot 0 holds the layout_back_toolbar include, whose binding goes to slot 5 of the
        // six-slot array; no views are looked up by id.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"layout_back_toolbar"},
                new int[]{5},
                new int[]{R.layout.layout_back_toolbar});
        viewsWithIds = null;

    }

    private BindPhoneClickHandler clickHandler;

    /**
     * Slot numbers follow the updateRegistration calls: 0 watches viewModel.code and 1 watches
     * viewModel.phone; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChangedCode((ObservableField) object, fieldId);
            case 1:
                return onFieldChangedPhone((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to field id 0, which ObservableField uses for a whole-value change; returning
     * true makes the base class schedule a rebind.
     */
    private boolean onFieldChangedCode(ObservableField<String> viewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChangedPhone(ObservableField<String> viewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * mapBindings walks the root view into a six-slot array, expanding the toolbar include, before
     * the private constructor captures the views.
     */
    public BindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    /**
     * One instance serves both buttons; bind returns null for a null model, so the buttons are
     * left with no listener.
     */
    public static class BindPhoneClickHandler implements View.OnClickListener {
        private BindPhoneViewModel viewModel;
        public BindPhoneClickHandler bind(BindPhoneViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View v) {
            this.viewModel.onClick(v);
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change that arrives during the pass
     * queues a new pass instead of being lost. Example: after setViewModel alone the bits are 0x4,
     * which matches the 0xd, 0xe and 0xc masks, so both texts, the click listener and the toolbar
     * model are refreshed, but the 0x8-only watcher setup is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindPhoneViewModel viewModel = mViewModel;
        BindPhoneClickHandler viewModelOnClickListener = null;
        String viewModelPhoneGet = null;
        String viewModelCodeGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelCode = null;
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                }
                // Moves slot 0 onto the current model's code field and drops the listener on any
                // earlier field; a null field simply unregisters.
                updateRegistration(0, viewModelCode);


                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateRegistration(1, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            // The click handler and toolbar depend only on the model reference, so they update for
            // a new model or a full invalidation, not for text edits.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    if (clickHandler == null) {
                        clickHandler = new BindPhoneClickHandler();
                    }
                    viewModelOnClickListener = clickHandler.bind(viewModel);
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeGet);
        }
        // Watchers are attached only on a full invalidation; the listeners read mViewModel when
        // they fire, so a later model change needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, codeSync);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneSync);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setViewModel(viewModel);
            this.confirmButton.setOnClickListener(viewModelOnClickListener);
            this.cancelButton.setOnClickListener(viewModelOnClickListener);
        }

        executeBindingsOn(this.mboundView2);
    }
    // Inverse Binding Event Handlers

    private InverseBindingListener codeSync = new InverseBindingListener() {
        // Storing the typed text into code fires onFieldChangedCode, and the next pass writes the
        // same text back, which TextViewBindingAdapter.setText skips when the contents are
        // unchanged; nothing is stored while no model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEdit);
            BindPhoneViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCode = viewModel.code;
                if (viewModelCode != null) {
                    viewModelCode.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener phoneSync = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            BindPhoneViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    viewModelPhone.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Overwrites the flags with 0x8, which every mask in executeBindings includes, so one pass
     * refreshes everything; the toolbar is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports work pending in the included toolbar, since its bindings run inside this
     * binding's pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 4 is known here; any other id returns false so the caller can tell the
     * layout does not use it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((BindPhoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BindPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included toolbar follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }
}
