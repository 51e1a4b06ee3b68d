/*
 * Binds a SearchAllViewModel to a scrolling search results page with a user section and a video
 * section. Each section is shown or hidden from an observed Boolean: hasUserData is local field 0
 * (bit 0x1) and hasVideoData is local field 1 (bit 0x2). Each list takes the Boolean's visibility,
 * and its title and "more" text take the opposite one. setViewModel, the two callbacks and
 * invalidateAll set bits under synchronized(this). executeBindings clears them and updates only
 * the section whose mask is hit.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchAllBindingImpl extends FragmentSearchAllBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: all 7 slots are the root and six views whose tags the
        // constructor clears.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;

    public SearchAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observables, hasUserData at 0 and hasVideoData at 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.userRecyclerView.setTag(null);
        this.videoRecyclerView.setTag(null);
        this.userTitle.setTag(null);
        this.moreUsersText.setTag(null);
        this.videoTitle.setTag(null);
        this.moreVideosText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask (0xf, 0xd, 0xe), so both sections rebind.
                mDirtyFlags = 0x8L;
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
        // Id 7 is the only variable accepted; anything else returns false.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.search.SearchAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.search.SearchAllViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both 0xd and 0xe, so a new view model refreshes both sections.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 1 is hasVideoData, marking 0x2; case 0 is hasUserData, marking 0x1; other local
            // ids return false.
            case 1 :
                return onResultStateChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 0 :
                return onEmptyStateChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onResultStateChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasVideoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyStateChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasUserData, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userListVisibility = 0;
        boolean viewModelHasUserDataGet = false;
        int videoListVisibility = 0;
        int videoTitleVisibility = 0;
        com.ixvevel.chuji.ui.search.SearchAllViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasUserData = null;
        int userTitleVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasVideoData = null;
        boolean viewModelHasVideoDataGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is hasUserData, viewModel and all; a hasVideoData change alone (0x2) leaves the
            // user section untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasUserData
                        viewModelHasUserData = viewModel.hasUserData;
                    }
                    updateRegistration(0, viewModelHasUserData);


                    if (viewModelHasUserData != null) {
                        // read viewModel.hasUserData.get()
                        viewModelHasUserDataGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasUserData.get());
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelHasUserDataGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.hasUserData.get() ? View.VISIBLE : View.GONE
                    userListVisibility = ((viewModelHasUserDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.hasUserData.get() ? View.GONE : View.VISIBLE
                    userTitleVisibility = ((viewModelHasUserDataGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe is hasVideoData, viewModel and all; a hasUserData change alone (0x1) skips it.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasVideoData
                        viewModelHasVideoData = viewModel.hasVideoData;
                    }
                    updateRegistration(1, viewModelHasVideoData);


                    if (viewModelHasVideoData != null) {
                        // read viewModel.hasVideoData.get()
                        viewModelHasVideoDataGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasVideoData.get());
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelHasVideoDataGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.hasVideoData.get() ? View.VISIBLE : View.GONE
                    videoListVisibility = ((viewModelHasVideoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.hasVideoData.get() ? View.GONE : View.VISIBLE
                    videoTitleVisibility = ((viewModelHasVideoDataGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.videoRecyclerView.setVisibility(videoListVisibility);
            // The title and the more text always share one visibility value.
            this.moreVideosText.setVisibility(videoTitleVisibility);
            this.videoTitle.setVisibility(videoTitleVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.userRecyclerView.setVisibility(userListVisibility);
            this.moreUsersText.setVisibility(userTitleVisibility);
            this.userTitle.setVisibility(userTitleVisibility);
        }
    }
    // dirty flags: 0x1 viewModel.hasUserData, 0x2 viewModel.hasVideoData, 0x4 viewModel, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
