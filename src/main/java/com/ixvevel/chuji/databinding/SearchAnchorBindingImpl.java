/*
 * Switches between an anchor list and a title text using the Boolean ObservableField hasAnchors on
 * a SearchAnchorViewModel. The inherited fields recyclerView, titleText and viewModel belong to
 * SearchAnchorBinding. This class fills the views, tracks dirty state in mDirtyFlags, and in
 * executeBindings registers on hasAnchors and gives the two views opposite visibilities.
 * setViewModel and the field-change callbacks only mark bits and request a rebind, so the views
 * change on the next binding pass, not inside those calls.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class SearchAnchorBindingImpl extends SearchAnchorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: the three slots hold only the root and the two bound
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchAnchorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, 1 the RecyclerView stored as recyclerView, and 2 the
        // TextView stored as titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchAnchorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, which is used for hasAnchors.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags used to find the views are cleared once the views are mapped.
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, replacing the all-ones initializer, and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate replaces any partial bits. 0x4 passes the 0x7 test, so both
                // visibilities are recomputed.
                mDirtyFlags = 0x4L;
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
        // Only id 7, the id that setViewModel passes to notifyPropertyChanged, is handled here.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.search.SearchAnchorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.search.SearchAnchorViewModel ViewModel) {
        // Accepts null, in which case the next pass treats hasAnchors as false.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is hasAnchors, as registered in executeBindings. The cast is
                // unchecked, which is why the class carries SuppressWarnings.
                return onChangeViewModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        // fieldId 0 is the whole-field notification from ObservableField.set. It marks 0x1, and
        // returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so bits set by a callback during this pass survive to the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelVisibleGet = null;
        int viewModelVisibleAnchorListAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetViewVISIBLEViewGONE = 0;
        int viewModelVisibleTitleTextAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetViewGONEViewVISIBLE = 0;
        com.ixvevel.chuji.ui.search.SearchAnchorViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no model the field stays null, and updateRegistration unhooks any field
                // watched before, so an old model's changes no longer reach this binding.
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.hasAnchors;
                }
                // update registration for androidx.databinding.ObservableField<java.lang.Boolean>
                updateRegistration(0, viewModelVisible);

                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get())
            androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleGet);
                // safeUnbox above maps a null value to false, which selects the branch that hides
                // the list.
                if ((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get()) ? View.VISIBLE : View.GONE
            viewModelVisibleAnchorListAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get()) ? View.GONE : View.VISIBLE
            viewModelVisibleTitleTextAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Worked case: when hasAnchors holds true, recyclerView is VISIBLE and titleText is
            // GONE. False or null flips both, so after a pass exactly one of the two is visible.
            this.recyclerView.setVisibility(viewModelVisibleAnchorListAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetViewVISIBLEViewGONE);
            this.titleText.setVisibility(viewModelVisibleTitleTextAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetViewGONEViewVISIBLE);
        }
    }
    // dirty flag: 0x1 viewModel.visible, 0x2 viewModel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
