/*
 * Binds a PhotoPreviewViewModel to a photo preview screen that includes a back toolbar. The follow
 * button's label tracks followStatus, and three BindingCommand fields become click handlers on
 * btnFollow, btnPrev and ivCover. The toolbar's binding is kept in step: invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to it, it receives the same view model, and
 * executeBindings ends by running its bindings. Dirty bits are set under synchronized(this) and
 * cleared at the start of executeBindings.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevel.chuji.R;

public class PhotoPreviewBindingImpl extends PhotoPreviewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 slots in all; the include declared on the root (slot 0) puts the layout_back_toolbar
        // binding into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_back_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_back_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 5 to 7 and are passed to the superclass without being bound
        // here.
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.llgiftcontent, 6);
        sViewsWithIds.put(R.id.rlFromAnchor, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @Nullable
    private final com.ixvevel.chuji.databinding.ToolbarDataBinding backToolbar;

    public PhotoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PhotoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observable: followStatus, registered at 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.ixvevel.chuji.widget.gift.RewardLayout) bindings[6]
            , (com.tencent.qcloud.uikit.common.component.picture.internal.ui.widget.PreviewViewPager) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.ixvevel.chuji.widget.UIButton) bindings[3]
            , (com.ixvevel.chuji.widget.UIButton) bindings[2]
            );
        this.ivCover.setTag(null);
        this.backToolbar = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[4];
        // Registers the toolbar binding as contained in this one.
        setContainedBinding(this.backToolbar);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.btnPrev.setTag(null);
        this.btnFollow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Forwarded so that a full refresh also rebinds the toolbar.
        backToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too.
        if (backToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable accepted; anything else returns false.
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.album.PhotoPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.album.PhotoPreviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both the 0x7 and 0x6 masks, so a new view model refreshes the label, the
            // three click commands and the toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar is given the same lifecycle owner as this binding.
        backToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFollowChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onFollowChanged(androidx.databinding.ObservableInt ViewModelFollowStatus, int fieldId) {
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
        java.lang.String btnFollowJavaLangStringAnchorUnfollowBtnFollowJavaLangStringPhotoPreviewFollow = null;
        androidx.databinding.ObservableInt viewModelFollowStatus = null;
        boolean btnFollowViewModelFollowStatusGetInt1 = false;
        com.ixvevel.chuji.ui.my.album.PhotoPreviewViewModel viewModel = this.viewModel;
        int viewModelFollowStatusGetInt = 0;
        com.ixvevel.module_base.callback.BindingCommand backComman = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelShareCommand = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelFollowCommand = null;

        // 0x7 covers followStatus, viewModel and all; the label is recomputed whenever any of them
        // is dirty.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.followStatus
                    viewModelFollowStatus = viewModel.followStatus;
                }
                updateRegistration(0, viewModelFollowStatus);


                if (viewModelFollowStatus != null) {
                    // read viewModel.followStatus.get()
                    viewModelFollowStatusGetInt = viewModelFollowStatus.get();
                }


                // read (viewModel.followStatus.get()) == (1)
                btnFollowViewModelFollowStatusGetInt1 = (viewModelFollowStatusGetInt) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(btnFollowViewModelFollowStatusGetInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (viewModel.followStatus.get()) == (1) ? @string/anchor_unfollow : @string/photo_preview_follow
                btnFollowJavaLangStringAnchorUnfollowBtnFollowJavaLangStringPhotoPreviewFollow = ((btnFollowViewModelFollowStatusGetInt1) ? (btnFollow.getResources().getString(R.string.anchor_unfollow)) : (btnFollow.getResources().getString(R.string.photo_preview_follow)));
        }
        // 0x6 is viewModel or all; a followStatus change alone (0x1) leaves the click handlers and
        // the toolbar's view model as they were.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.shareCommand
                    viewModelShareCommand = viewModel.shareCommand;
                    // read viewModel.followCommand
                    viewModelFollowCommand = viewModel.followCommand;
                    // read viewModel.showDialogCommand
                    backComman = viewModel.showDialogCommand;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFollow, btnFollowJavaLangStringAnchorUnfollowBtnFollowJavaLangStringPhotoPreviewFollow);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives null commands when the view model is null.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.btnFollow, viewModelFollowCommand);
            this.backToolbar.setViewModel(viewModel);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.btnPrev, viewModelShareCommand);
            // ivCover's click is wired to showDialogCommand, held in the local backComman.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.ivCover, backComman);
        }
        // Runs unconditionally, after the toolbar's view model may have been set above.
        executeBindingsOn(backToolbar);
    }
    // dirty flags: 0x1 viewModel.followStatus, 0x2 viewModel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
