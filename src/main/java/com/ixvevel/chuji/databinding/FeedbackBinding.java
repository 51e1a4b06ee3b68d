/*
 * Two-way binds a feedback form to a FeedbackViewModel: a content EditText, a contact EditText, a
 * type TextView, a submit TextView and an included back-toolbar binding. Text typed into either
 * EditText flows back through an InverseBindingListener into the view model's content or extension
 * ObservableField. The content box also forwards each change to the view model through a reused
 * FeedbackTextWatcher. Both ObservableFields are observed through updateRegistration at local ids
 * 0 and 1, so a set on either raises bit 0x1 or 0x2. setViewModel raises 0x4 and invalidateAll
 * sets 0x8. executeBindings tests combined masks, so each view is refreshed only when something it
 * depends on changed.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvevel.chuji.R;

public class FeedbackBinding extends FeedbackBaseBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all, matching mapBindings. Under the root, slot 5 holds the included
        // toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_back_toolbar"}, new int[]{5}, new int[]{R.layout.layout_back_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id, fixed at slots 6 and 7.
        sViewsWithIds.put(R.id.tvNumber, 6);
        sViewsWithIds.put(R.id.ivKeFu, 7);
    }
    // views
    @Nullable
    private final com.ixvevel.chuji.databinding.ToolbarDataBinding layoutBackToolbar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private FeedbackBinding.FeedbackTextWatcher textWatcher;
    // Inverse Binding Event Handlers
    private InverseBindingListener contentetInputAttrChanged = new InverseBindingListener() {
            // Runs when the content EditText's text changes. It reads the current text and writes
            // it into viewModel.content, and does nothing if the view model or that field is null.
            @Override
            public void onChange() {
                // Inverse of viewModel.content.get()
                //         is viewModel.content.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(content);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixvevel.chuji.ui.my.feedback.FeedbackViewModel viewModel = mViewModel;
                // viewModel.content != null
                boolean viewModelContentJavaLangObjectNull = false;


                // mViewModel was copied into a local above, so both null checks and the write act
                // on the same object.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelContentJavaLangObjectNull = (viewModel.content) != (null);
                    if (viewModelContentJavaLangObjectNull) {




                        viewModel.content.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    /**
     * Works like the content listener, but copies the contact EditText's text into
     * viewModel.extension.
     */
    private InverseBindingListener contactetInputAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.extension.get()
                //         is viewModel.extension.set((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contact);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixvevel.chuji.ui.my.feedback.FeedbackViewModel viewModel = mViewModel;
                // viewModel.extension != null
                boolean viewModelExtensionJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelExtensionJavaLangObjectNull = (viewModel.extension) != (null);
                    if (viewModelExtensionJavaLangObjectNull) {




                        viewModel.extension.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };

    public FeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each observed ObservableField. The slots are 2 content, 7
        // ivKeFu, 4 submit, 3 contact, 1 tvType and 6 tvNumber.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.content.setTag(null);
        this.layoutBackToolbar = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[5];
        setContainedBinding(this.layoutBackToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        this.contact.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than ORing it. 0x8 lies inside every mask that
                // executeBindings tests, so the next pass rebinds every view, including both text
                // watchers.
                mDirtyFlags = 0x8L;
        }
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
        // Also reports pending work while the included toolbar has bindings waiting.
        if (layoutBackToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the view model variable
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.feedback.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in masks 0xc, 0xd and 0xe. A new view model therefore rebinds both
            // texts, the content watcher, the clicks and the toolbar, but not the contact watcher,
            // which is set only under 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBackToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls in executeBindings: 0 is viewModel.content and 1
        // is viewModel.extension. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelExtension((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports. Any other id
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtension(androidx.databinding.ObservableField<java.lang.String> ViewModelExtension, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same rule for the extension field, raising bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes made during the pass are left
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.showPickerCommand
        com.ixvevel.module_base.callback.BindingCommand viewModelShowPickerCommand = null;
        // viewModel.submitCommand
        com.ixvevel.module_base.callback.BindingCommand viewModelSubmitCommand = null;
        // viewModel.content.get()
        java.lang.String viewModelContentGet = null;
        // viewModel.extension.get()
        java.lang.String viewModelExtensionGet = null;
        // viewModel
        com.ixvevel.chuji.ui.my.feedback.FeedbackViewModel viewModel = mViewModel;
        // viewModel.extension
        androidx.databinding.ObservableField<java.lang.String> viewModelExtension = null;
        // viewModel.content
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;

        // Stays null when the view model is null, so the content box then gets no OnTextChanged
        // callback.
        FeedbackBinding.FeedbackTextWatcher viewModelSubmitAndroidxDatabindingObservableFieldCommandBindingCommand = null;

        // Both commands are read whenever any bit is set, but they are only used under mask 0xc
        // below.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showPickerCommand
                    viewModelShowPickerCommand = viewModel.showPickerCommand;
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.submitCommand;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // The watcher is created on first use and reused afterwards. bindViewModel points
                // it at the current view model and returns the watcher itself.
                if (viewModel != null) {
                    // bind viewModel to the reused text watcher
                    viewModelSubmitAndroidxDatabindingObservableFieldCommandBindingCommand = (((textWatcher) == null) ? (textWatcher = new FeedbackBinding.FeedbackTextWatcher()) : textWatcher).bindViewModel(viewModel);
                }
        }

        // Example: a set on viewModel.content raises 0x1. Since 0x1 & 0xd = 1, this block runs;
        // 0x1 & 0xc and 0x1 & 0xe are 0, so the watchers, clicks, toolbar and contact text stay as
        // they were.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // Points observation id 0 at the current content field and drops any earlier one.
                // A null field leaves nothing observed at that id.
                updateRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
        }

        // Same steps for the extension field at observation id 1, run for bit 0x2 or a view-model
        // change. Typing in the contact box sets 0x2, which refreshes only the contact text.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.extension
                    viewModelExtension = viewModel.extension;
                }
                updateRegistration(1, viewModelExtension);


                if (viewModelExtension != null) {
                    // read viewModel.extension.get()
                    viewModelExtensionGet = viewModelExtension.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText leaves the EditText alone when its text is unchanged.
            // This stops a write-back from the inverse listener from resetting the box. A null
            // view model or field passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, viewModelContentGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Installs the FeedbackTextWatcher as OnTextChanged and contentetInputAttrChanged as
            // the inverse listener on the content box, replacing any watcher set earlier.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.content, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelSubmitAndroidxDatabindingObservableFieldCommandBindingCommand, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentetInputAttrChanged);
            this.layoutBackToolbar.setViewModel(viewModel);
            // With a null view model, both click bindings receive null commands.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.submit, viewModelSubmitCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.tvType, viewModelShowPickerCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contact, viewModelExtensionGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The contact box needs only the inverse listener, which does not depend on the view
            // model, so it is installed only on a full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactetInputAttrChanged);
        }
        // Runs the toolbar's pending bindings within this pass, after its view model was set
        // above.
        executeBindingsOn(layoutBackToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.extension
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    public static class FeedbackTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        /**
         * The view model whose onTextChanged gets the content box's changes; replaced on each
         * bindViewModel call.
         */
        private com.ixvevel.chuji.ui.my.feedback.FeedbackViewModel value;
        /**
         * Returns null for a null view model, so the binding installs no callback; otherwise
         * returns this same watcher.
         */
        public FeedbackBinding.FeedbackTextWatcher bindViewModel(com.ixvevel.chuji.ui.my.feedback.FeedbackViewModel value) {
                this.value = value;
                return value == null? null: this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Passes all four arguments on unchanged to the bound view model.
            value.onTextChanged(s, start, before, count);
        }
    }
}
