/*
 * Binds a signature-editing screen to a ModifySignViewModel in both directions. executeBindings
 * writes viewModel.signature into editSign and viewModel.wordCount into tvTitle, while textWatcher
 * copies every edit of editSign back into viewModel.signature. The two fields are registered as
 * local ids 0 and 1 and set bits 0x1 and 0x2 of mDirtyFlags; setViewModel sets 0x4 and
 * invalidateAll sets 0x8. executeBindings takes and clears those bits under the lock and redoes
 * only the parts they name. The included toolbar binding gets the same view model and is
 * invalidated, checked and executed with this one.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.ui.my.mediainfo.ModifySignViewModel;

public class ModifySignBindingImpl extends ModifySignBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the root at 0, editSign at 1, tvTitle at 2 and the included toolbar
        // binding at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_back_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_back_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.ixvevel.chuji.databinding.ToolbarDataBinding layoutBackToolbar;
    @NonNull
    private final android.widget.TextView tvTitle;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        // Called by the TextWatcher installed in executeBindings on each text change in editSign.
        @Override
        public void onChange() {
            // Inverse of viewModel.signature.get()
            //         is viewModel.signature.set((java.lang.String) callbackArg0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSign);
            // viewModel
            com.ixvevel.chuji.ui.my.mediainfo.ModifySignViewModel viewModel = ModifySignBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.signature != null
            boolean viewModelSignatureJavaLangObjectNull = false;
            // viewModel.signature
            androidx.databinding.ObservableField<java.lang.String> viewModelSignature = null;



            // If the view model or its signature field is null, the edit is dropped and nothing is
            // written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSignature = viewModel.signature;

                viewModelSignatureJavaLangObjectNull = (viewModelSignature) != (null);
                if (viewModelSignatureJavaLangObjectNull) {




                    // Setting the field notifies local id 0, which rebinds editSign with the same
                    // text. TextViewBindingAdapter.setText leaves the view alone when the text
                    // already matches, so the edit does not loop back.
                    viewModelSignature.set((java.lang.String) (callbackArg0));
                }
            }
        }
    };

    public ModifySignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModifySignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: id 0 for signature and id 1 for wordCount.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            );
        this.editSign.setTag(null);
        this.layoutBackToolbar = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[3];
        setContainedBinding(this.layoutBackToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of masks 0xd, 0xe and 0xc, and it is the only bit that installs
                // textWatcher. The watcher is therefore added only on a full invalidate.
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
        if (layoutBackToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, matching the id setViewModel reports; other ids return
        // false.
        if (7 == variableId) {
            setViewModel((ModifySignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ModifySignViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is part of 0xd, 0xe and 0xc. A new view model therefore re-reads signature,
            // wordCount and signTextChanged and is passed to the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBackToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 1 is the wordCount field registered under local id 1, whose text goes to tvTitle,
        // despite its handler's name.
        switch (localFieldId) {
            case 0 :
                return onSignTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onSignTextChanged(androidx.databinding.ObservableField<java.lang.String> signText, int fieldId) {
        // ObservableField.set notifies with field id 0; any other id is ignored and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step keeps any change made during binding
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSignatureGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSignature = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWordCount = null;
        com.ixvevel.chuji.ui.my.mediainfo.ModifySignViewModel viewModel = this.viewModel;
        java.lang.String viewModelWordCountGet = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelSignTextChanged = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd means the signature bit, the view model bit or a full invalidate.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.signature
                            viewModelSignature = viewModel.signature;
                        }
                        // Local id 0 listens on the current signature field; passing null drops
                        // the old listener.
                        updateRegistration(0, viewModelSignature);


                        if (viewModelSignature != null) {
                            // read viewModel.signature.get()
                            viewModelSignatureGet = viewModelSignature.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.wordCount
                            viewModelWordCount = viewModel.wordCount;
                        }
                        updateRegistration(1, viewModelWordCount);


                        if (viewModelWordCount != null) {
                            // read viewModel.wordCount.get()
                            viewModelWordCountGet = viewModelWordCount.get();
                        }
                }
                // signTextChanged is a plain field read and is not observed. Replacing it in the
                // view model takes effect only after setViewModel or invalidateAll.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.signTextChanged
                            viewModelSignTextChanged = viewModel.signTextChanged;
                        }
                }
        }
        // Example: typing makes textWatcher set signature, and onSignTextChanged sets 0x1. 0x1 &
        // 0xd is non-zero, so editSign is set again, while 0x1 & 0xe and 0x1 & 0xc are zero.
        if ((dirtyFlags & 0xdL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSign, viewModelSignatureGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.ixvevel.chuji.binding.CommonBindingAdapters.bindTextChanged(this.editSign, viewModelSignTextChanged);
            this.layoutBackToolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // With the three callbacks null, the installed TextWatcher only calls
            // textWatcher.onChange on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSign, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // tvTitle shows the wordCount string read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelWordCountGet);
        }
        // Runs the toolbar's pending bindings after this screen's views are updated.
        executeBindingsOn(layoutBackToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.signature
        flag 1 (0x2L): viewModel.wordCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
