/*
 * Shows either the video list or the empty text, driven by the Boolean ObservableField hasVideos
 * on a SearchVideoViewModel. Setting the model or invalidating sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then re-registers on the model's hasVideos field, reads it,
 * and gives the two views opposite visibilities. A later change to that field arrives through
 * onFieldChange, which marks it dirty so the next pass re-reads it.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ItemSearchVideoBindingImpl extends ItemSearchVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no includes and no id-only views, so every mapped view is
        // one tagged for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSearchVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 rvVideo, and 2 tvEmpty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, which is used for
        // hasVideos.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags removes the markers mapBindings relied on to find these views.
        this.rvVideo.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies the 0x7 mask, so a full invalidate re-reads hasVideos and
                // reapplies both visibilities.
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
        // 7 is the id that setViewModel passes to notifyPropertyChanged. Other ids return false.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.search.SearchVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.search.SearchVideoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the slot registered for hasVideos in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        // Only a whole-field change (id 0) marks 0x1. Returning true makes the base class schedule
        // a rebind.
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
        // The bits are copied and cleared under the lock, so a change reported during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelVisibleGet = null;
        com.ixvevel.chuji.ui.search.SearchVideoViewModel viewModel = this.viewModel;
        int viewModelVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetViewVISIBLEViewGONE = 0;
        int viewModelVisibleTvEmptyAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the field stays null, and updateRegistration then drops any
                // listener on a previous model's field.
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.hasVideos;
                }
                // update registration for androidx.databinding.ObservableField<java.lang.Boolean>
                updateRegistration(0, viewModelVisible);

                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get())
            androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleGet);
                // By this point the Boolean has passed through safeUnbox, which maps null to
                // false. With no model, no field or an unset value, the list is hidden and the
                // empty text is shown.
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
            viewModelVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get()) ? View.GONE : View.VISIBLE
            viewModelVisibleTvEmptyAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two views always get opposite values. hasVideos true gives rvVideo VISIBLE and
            // tvEmpty GONE. False or null gives rvVideo GONE and tvEmpty VISIBLE, and GONE also
            // frees the hidden view's layout space.
            this.rvVideo.setVisibility(viewModelVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetViewVISIBLEViewGONE);
            this.tvEmpty.setVisibility(viewModelVisibleTvEmptyAndroidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetViewGONEViewVISIBLE);
        }
    }
    // dirty flag: 0x1 viewModel.visible, 0x2 viewModel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
