/*
 * Binds a fun-play screen to a FunPlayViewModel. Two ImageViews and a FrameLayout receive the view
 * model's dialog, nearby and online-chat commands as click handlers. Three more ImageViews each
 * show one of the avatarFirst, avatarSecond and avatarThird ObservableField strings. The avatar
 * fields are observed through updateRegistration at local ids 2, 0 and 1, so a set on one of them
 * raises its own dirty bit. setViewModel raises 0x8 and invalidateAll sets 0x10. executeBindings
 * joins each avatar bit with those two, so one avatar change refreshes only its own ImageView.
 * Title, status bar and list are mapped by id for the parent class and get no bindings here.
 */
package com.ixvevel.chuji.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

public class FunPlayBinding extends FunPlayBaseBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included bindings. Tagged views fill slots 0 to 6, and the three
        // id-found views fill slots 7 to 9.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.rvFunPlay, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FunPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FunPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed avatar field. Slots 9, 8 and 7 go to the list, the
        // title and the status bar.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find each tagged view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10, which lies inside every mask that executeBindings tests, so the
                // next pass rebinds all views.
                mDirtyFlags = 0x10L;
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
        // 7 is the id of the view model variable
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.funplay.FunPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixvevel.chuji.ui.funplay.FunPlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x18, 0x19, 0x1a and 0x1c, so a new view model rebinds the
            // clicks and all three avatars.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls and map to bits in turn: 0 avatarSecond gives
        // 0x1, 1 avatarThird gives 0x2, and 2 avatarFirst gives 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarSecond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarThird((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAvatarFirst((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatarSecond(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarSecond, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports; other ids leave
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarThird(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarThird, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarFirst(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits raised during this pass start
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.ixvevel.chuji.ui.funplay.FunPlayViewModel viewModel = mViewModel;
        // viewModel.commonDialogCommand
        com.ixvevel.module_base.callback.BindingCommand viewModelCommonDialogCommand = null;
        // viewModel.nearbyCommand
        com.ixvevel.module_base.callback.BindingCommand viewModelNearbyCommand = null;
        // viewModel.onlineChatCommand
        com.ixvevel.module_base.callback.BindingCommand viewModelOnlineChatCommand = null;
        // viewModel.avatarFirst
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarFirst = null;
        // viewModel.avatarFirst.get()
        java.lang.String viewModelAvatarFirstGet = null;
        // The visibility results start at 0, the value of View.VISIBLE, but each is applied only
        // under the same mask that assigns it.
        int viewModelAvatarFirstIsEmptyVMGONEVMVISIBLE = 0;
        // viewModel.avatarSecond
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarSecond = null;
        // viewModel.avatarSecond.get()
        java.lang.String viewModelAvatarSecondGet = null;
        int viewModelAvatarSecondIsEmptyVMGONEVMVISIBLE = 0;
        // viewModel.avatarThird
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarThird = null;
        // viewModel.avatarThird.get()
        java.lang.String viewModelAvatarThirdGet = null;
        int viewModelAvatarThirdIsEmptyVMGONEVMVISIBLE = 0;

        // Mask 0x1f covers the five source bits, so all reads are skipped when none of them is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The commands are needed only when the view model itself changed or everything was
            // invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onlineChatCommand
                    viewModelOnlineChatCommand = viewModel.onlineChatCommand;
                    // read viewModel.commonDialogCommand
                    viewModelCommonDialogCommand = viewModel.commonDialogCommand;
                    // read viewModel.nearbyCommand
                    viewModelNearbyCommand = viewModel.nearbyCommand;
                }
            }
            // Example: a set of avatarSecond gives 0x1 & 0x19 = 1, so this block runs. 0x1 & 0x1a
            // and 0x1 & 0x1c are 0, so the other two avatars are skipped.
            if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.avatarSecond
                    viewModelAvatarSecond = viewModel.avatarSecond;
                }
                // Points observation id 0 at the current avatarSecond field. With a null view
                // model the field is null, and any earlier observer is dropped.
                updateRegistration(0, viewModelAvatarSecond);


                // A null or empty string makes TextUtils.isEmpty true, which maps to View.GONE.
                // Any non-empty string maps to View.VISIBLE.
                if (viewModelAvatarSecond != null) {
                    // read viewModel.avatarSecond.get()
                    viewModelAvatarSecondGet = viewModelAvatarSecond.get();
                }


                // read !TextUtils.isEmpty(viewModel.avatarSecond.get())
                boolean viewModelAvatarSecondNotEmpty = !TextUtils.isEmpty(viewModelAvatarSecondGet);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelAvatarSecondNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read TextUtils.isEmpty(viewModel.avatarSecond.get()) ? View.GONE : View.VISIBLE
                viewModelAvatarSecondIsEmptyVMGONEVMVISIBLE = (viewModelAvatarSecondNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Same steps for avatarThird, under observation id 1 and bit 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.avatarThird
                    viewModelAvatarThird = viewModel.avatarThird;
                }
                updateRegistration(1, viewModelAvatarThird);


                if (viewModelAvatarThird != null) {
                    // read viewModel.avatarThird.get()
                    viewModelAvatarThirdGet = viewModelAvatarThird.get();
                }


                // read !TextUtils.isEmpty(viewModel.avatarThird.get())
                boolean viewModelAvatarThirdNotEmpty = !TextUtils.isEmpty(viewModelAvatarThirdGet);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelAvatarThirdNotEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read TextUtils.isEmpty(viewModel.avatarThird.get()) ? View.GONE : View.VISIBLE
                viewModelAvatarThirdIsEmptyVMGONEVMVISIBLE = (viewModelAvatarThirdNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Same steps for avatarFirst, under observation id 2 and bit 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.avatarFirst
                    viewModelAvatarFirst = viewModel.avatarFirst;
                }
                updateRegistration(2, viewModelAvatarFirst);


                if (viewModelAvatarFirst != null) {
                    // read viewModel.avatarFirst.get()
                    viewModelAvatarFirstGet = viewModelAvatarFirst.get();
                }


                // read !TextUtils.isEmpty(viewModel.avatarFirst.get())
                boolean viewModelAvatarFirstNotEmpty = !TextUtils.isEmpty(viewModelAvatarFirstGet);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelAvatarFirstNotEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read TextUtils.isEmpty(viewModel.avatarFirst.get()) ? View.GONE : View.VISIBLE
                viewModelAvatarFirstIsEmptyVMGONEVMVISIBLE = (viewModelAvatarFirstNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // mboundView1 gets commonDialogCommand, mboundView2 gets nearbyCommand and the FrameLayout
        // mboundView3 gets onlineChatCommand. All three receive null when the view model is null.
        if ((dirtyFlags & 0x18L) != 0) {

            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.mboundView1, viewModelCommonDialogCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.mboundView2, viewModelNearbyCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.mboundView3, viewModelOnlineChatCommand);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Hides mboundView4 when avatarFirst is null or empty. That string still goes to
            // bindLoadCircleImage, along with the default_header drawable and a null drawable.
            this.mboundView4.setVisibility(viewModelAvatarFirstIsEmptyVMGONEVMVISIBLE);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleImage(this.mboundView4, viewModelAvatarFirstGet, getDrawableFromResource(this.mboundView4, R.drawable.default_header), (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // mboundView5 shows avatarSecond by the same rules.
            this.mboundView5.setVisibility(viewModelAvatarSecondIsEmptyVMGONEVMVISIBLE);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleImage(this.mboundView5, viewModelAvatarSecondGet, getDrawableFromResource(this.mboundView5, R.drawable.default_header), (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView6 shows avatarThird by the same rules.
            this.mboundView6.setVisibility(viewModelAvatarThirdIsEmptyVMGONEVMVISIBLE);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleImage(this.mboundView6, viewModelAvatarThirdGet, getDrawableFromResource(this.mboundView6, R.drawable.default_header), (android.graphics.drawable.Drawable) null);
        }
    }
}
