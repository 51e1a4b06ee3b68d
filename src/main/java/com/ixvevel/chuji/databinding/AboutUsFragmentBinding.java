/*
 * Binds the about-us screen's views to an AboutUsViewModel. The view model's appInit observable
 * supplies the company text, a circular logo image and the propaganda text, its versionText
 * observable supplies the subtitle, and its two commands become click handlers on the two action
 * texts. A change comes in through setViewModel, or through onFieldChange when a registered
 * observable fires; each one sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the object's lock and refreshes only the views whose mask
 * matches. An included toolbar binding is kept in step: it is invalidated together with this
 * binding, gets the same lifecycle owner and view model, and runs its bindings after this layout's
 * own views.
 */
package com.ixvevel.chuji.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AboutUsFragmentBinding extends AboutUsBaseBinding {

    /**
     * Describes the one included layout: the root at slot 0 contains layout_back_toolbar, and that
     * layout's binding is stored at slot 7 of the nine-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find views that have an id but no binding expression; here only llVersion,
     * at slot 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_back_toolbar"},
            new int[] {7},
            new int[] {com.ixvevel.chuji.R.layout.layout_back_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvevel.chuji.R.id.llVersion, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView actionOne;
    @NonNull
    private final android.widget.TextView actionTwo;
    @NonNull
    private final android.widget.LinearLayout llContainer;
    @Nullable
    private final ToolbarDataBinding toolbarBinding;
    @NonNull
    private final android.widget.TextView tvPropaganda;
    @NonNull
    private final android.widget.TextView tvSubtitle;

    /**
     * Walks the view tree once through mapBindings to fill a nine-element array, indexed by the
     * slots declared in sIncludes and sViewsWithIds, then passes it to the private constructor.
     */
    public AboutUsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AboutUsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register: appInit at id 0 and
        // versionText at id 1. Slots 8, 3 and 1 supply the views held by the base class.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.actionOne = (android.widget.TextView) bindings[4];
        // Each view's tag is cleared once its reference is stored, so the tag used to locate it
        // during mapping does not stay on the view.
        this.actionOne.setTag(null);
        this.actionTwo = (android.widget.TextView) bindings[6];
        this.actionTwo.setTag(null);
        this.imageView10.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.toolbarBinding = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[7];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbarBinding);
        this.aboutUsYear.setTag(null);
        this.tvPropaganda = (android.widget.TextView) bindings[2];
        this.tvPropaganda.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[5];
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 stands for invalidate-all and falls
                // inside every mask executeBindings tests (0xd, 0xc, 0xe), so no other bit needs
                // keeping.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar keeps its own dirty state, so it has to be invalidated separately.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, since executeBindings runs that work
        // at its end.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 7 is accepted. For any other id the value is ignored, and false tells
        // the caller it was not applied.
        boolean variableSet = true;
        // 7 is the variable id of the view model
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.setting.about.AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.setting.about.AboutUsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in all three masks used by executeBindings, so a new view model
            // refreshes the appInit views, the click commands and the subtitle together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes with the same lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for the
        // appInit field and 1 for versionText. Returning true asks the caller to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onAppInitChanged((androidx.databinding.ObservableField<com.ixvevel.module_base.db.model.AppInit>) object, fieldId);
            case 1 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onAppInitChanged(androidx.databinding.ObservableField<com.ixvevel.module_base.db.model.AppInit> AppInit, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, marks the appInit views dirty.
        // Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> text, int fieldId) {
        // Same rule for versionText, using bit 0x2.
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
        // Copying and clearing under the lock means that a change arriving while bindings run sets
        // a fresh bit and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appInitPropaganda = null;
        androidx.databinding.ObservableField<com.ixvevel.module_base.db.model.AppInit> appInit = null;
        java.lang.String appInitLogoimageText = null;
        java.lang.String appInitCompany = null;
        androidx.databinding.ObservableField<java.lang.String> versionText = null;
        java.lang.String text = null;
        com.ixvevel.module_base.db.model.AppInit appInitGet = null;
        com.ixvevel.chuji.ui.my.setting.about.AboutUsViewModel viewModel = mViewModel;
        com.ixvevel.module_base.callback.BindingCommand userAgreementAndroidxDatabindingAdaptersViewBindingAdapterOnClickCommand = null;
        com.ixvevel.module_base.callback.BindingCommand privacyAndroidxDatabindingAdaptersViewBindingAdapterOnClickCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers appInit (0x1), the view model (0x4) and invalidate-all (0x8).
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read appInit
                            appInit = viewModel.appInit;
                        }
                        // Points listener slot 0 at the current appInit field, so its later
                        // changes reach onAppInitChanged; a new view model's field takes over that
                        // slot.
                        updateRegistration(0, appInit);
                        appInitGet = appInit != null ? appInit.get() : null;


                        // With no view model or no AppInit value, the three strings stay null and
                        // are bound as null.
                        if (appInitGet != null) {
                            // read appInit.propaganda
                            appInitPropaganda = appInitGet.getPropaganda();
                            // read appInit.logoimage_text
                            appInitLogoimageText = appInitGet.getLogoimage_text();
                            // read appInit.company
                            appInitCompany = appInitGet.getCompany();
                        }
                }
                // 0xc covers only a new view model or invalidate-all, because the commands are
                // plain fields and not observables.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userAgreementCommand
                            userAgreementAndroidxDatabindingAdaptersViewBindingAdapterOnClickCommand = viewModel.userAgreementCommand;
                            // read viewModel.privacyCommand
                            privacyAndroidxDatabindingAdaptersViewBindingAdapterOnClickCommand = viewModel.privacyCommand;
                        }
                }
                // Example: if only versionText fires, the flags are 0x2. Both 0x2 & 0xd and 0x2 &
                // 0xc are zero, while 0x2 & 0xe is not, so only the subtitle is recomputed and
                // set.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.versionText
                            versionText = viewModel.versionText;
                        }
                        updateRegistration(1, versionText);


                        if (versionText != null) {
                            // read viewModel.versionText.get()
                            text = versionText.get();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The toolbar receives the same view model object, including null.
            this.toolbarBinding.setViewModel(viewModel);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.actionOne, privacyAndroidxDatabindingAdaptersViewBindingAdapterOnClickCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.actionTwo, userAgreementAndroidxDatabindingAdaptersViewBindingAdapterOnClickCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutUsYear, appInitCompany);
            // Loads the logo named by appInit's logoimage_text into imageView10 through the app's
            // adapter. The call passes fixed extra arguments and null for both drawables.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleShapeImage(this.imageView10, appInitLogoimageText, 20, (Drawable) null, (Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropaganda, appInitPropaganda);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, text);
        }
        // Runs the included toolbar's pending bindings after this layout's own views are set.
        executeBindingsOn(this.toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.appInit
        flag 1 (0x2L): viewModel.versionText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
