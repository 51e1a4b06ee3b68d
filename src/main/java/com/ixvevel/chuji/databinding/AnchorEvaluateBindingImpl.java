/*
 * Binds an AnchorEvaluateViewModel to an evaluation screen whose root includes a back-toolbar
 * binding. The views are looked up once from a bindings array. The view model's seven observable
 * fields are then registered under local ids 0 to 6, so a change to any of them sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock
 * and rereads only the fields whose own bit, the view-model bit or the invalidate-all bit is set.
 * It then writes the results into text, image, visibility and click bindings, and finally runs the
 * included toolbar's bindings, which receives the same view model.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

/**
 * The observables read from the view model are nickName, userType, time, headerUrl, income,
 * vipFlag and level, held in local ids 0 to 6 in that order; the flag-mapping labels below use
 * other names for some of them.
 */
public class AnchorEvaluateBindingImpl extends AnchorEvaluateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots, indices 0 to 17; index 0 is the root, and its include of
        // layout_back_toolbar lands at index 11 as a nested binding rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_back_toolbar"},
            new int[] {11},
            new int[] {R.layout.layout_back_toolbar});
        // Views that have an id but no expression are found by id and placed at indices 12 to 17;
        // the views at 1 to 10 carry expressions and are located through their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 12);
        sViewsWithIds.put(R.id.v_divider, 13);
        sViewsWithIds.put(R.id.tv_end_title, 14);
        sViewsWithIds.put(R.id.ll_time, 15);
        sViewsWithIds.put(R.id.ll_diamonds, 16);
        sViewsWithIds.put(R.id.ll_report, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Image at bindings index 4; executeBindings shows it unless userType holds 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Child binding for the included toolbar; invalidateAll, hasPendingBindings, setLifecycleOwner
     * and executeBindings all forward to it, and it is handed the same view model as this binding.
     */
    @Nullable
    private final com.ixvevel.chuji.databinding.ToolbarDataBinding mboundView11;

    /**
     * Maps the inflated tree into an 18-slot array using sIncludes and sViewsWithIds, then hands
     * that array to the private constructor.
     */
    public AnchorEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AnchorEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves observable slots for local ids 0 to 6; each view passed up is cast from
        // its array index, so these indices and this order must stay in step with the layout
        // mapping and the base class's parameter list.
        super(bindingComponent, root, 7
            , (com.ixvevel.chuji.widget.UIButton) bindings[9]
            , (com.ixvevel.chuji.widget.UIButton) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (com.ixvevel.chuji.widget.UIButton) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (com.ixvevel.chuji.widget.UIButton) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[13]
            );
        // Clears the tags used to find the expression views during mapping; the id-only views at
        // 12 to 17 are not touched.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivLevel.setTag(null);
        // Registers the toolbar binding as a child of this one so the base class treats it as part
        // of this binding.
        this.mboundView11 = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvName.setTag(null);
        this.btnReply.setTag(null);
        this.btnFollow.setTag(null);
        this.tvDesc.setTag(null);
        this.tvCount.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Runs after every view field is assigned; at this point mDirtyFlags still holds its
        // all-ones initial value, which invalidateAll replaces with the invalidate-all bit before
        // scheduling the first bind.
        invalidateAll();
    }

    /**
     * 0x100 is part of every mask tested in executeBindings, so the next pass rereads and rewrites
     * everything; assigning instead of OR-ing drops narrower bits, which that pass covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set or if the toolbar binding has work of its own, so
     * a caller waiting for settled views also waits on the include.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 7 is accepted and routed to setViewModel; any other id changes nothing and
     * returns false so the caller knows it was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.evaluate.AnchorEvaluateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every mask, so a new view model rereads and re-registers all seven
     * observables and rebinds the commands; with null, every local stays null or 0 and the
     * registrations are cleared.
     */
    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.evaluate.AnchorEvaluateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * The toolbar binding is given the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot given to
     * updateRegistration in executeBindings, so case k must match the k used there. Returning true
     * lets the base class request a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLevel((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIncome((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIfVip((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelDiamonds((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object notice that ObservableField and ObservableInt send on set,
     * counts here; any other id returns false and causes no rebind. The six handlers below follow
     * the same pattern with bits 0x2 to 0x40.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 follows userType and drives only the visibility of mboundView4.
     */
    private boolean onChangeViewModelLevel(androidx.databinding.ObservableInt ViewModelLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIncome(androidx.databinding.ObservableField<java.lang.String> ViewModelIncome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 follows vipFlag and drives only the visibility of ivLevel.
     */
    private boolean onChangeViewModelIfVip(androidx.databinding.ObservableInt ViewModelIfVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is raised for the view model's level field, whose text executeBindings writes into
     * tvCount.
     */
    private boolean onChangeViewModelDiamonds(androidx.databinding.ObservableField<java.lang.String> ViewModelDiamonds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a change arriving during this pass sets fresh
     * bits and schedules another pass instead of being lost. Example: after time changes, only 0x4
     * is set; only the 0x184 read block runs, only tvName is written, and the toolbar is still
     * asked to run its own pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelShowDialogOnClickCommand = null;
        java.lang.String viewModelTimeGet = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelCloseOnClickCommand = null;
        // The whole pass works from this one reference to the view model.
        com.ixvevel.chuji.ui.my.evaluate.AnchorEvaluateViewModel viewModel = mViewModel;
        int viewModelLevelVisibility = 0;
        com.ixvevel.module_base.callback.BindingCommand viewModelBlackListOnClickComma = null;
        java.lang.String viewModelHeaderUrlGet = null;
        int viewModelIfVipVisibility = 0;
        java.lang.String viewModelDiamondsGet = null;
        java.lang.String viewModelIncomeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableInt viewModelLevel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIncome = null;
        androidx.databinding.ObservableInt viewModelIfVip = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiamonds = null;

        // Each mask below is one field bit plus 0x180 (view model replaced or invalidate all), so
        // a block runs when its own observable fired or when everything must be reread.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The three click commands are plain fields, not observables, so they are reread only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDialogOnClickCommand
                        viewModelShowDialogOnClickCommand = viewModel.showDialogOnClickCommand;
                        // read viewModel.blackListOnClickCommand
                        viewModelBlackListOnClickComma = viewModel.blackListOnClickCommand;
                        // read viewModel.closeOnClickCommand
                        viewModelCloseOnClickCommand = viewModel.closeOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.nickName;
                    }
                    // Registers even when the field is null, which detaches slot 0 from the
                    // previous view model's observable so its changes stop reaching this binding.
                    updateRegistration(0, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // A null view model or field reads as 0, which is not 1, so mboundView4 is VISIBLE;
            // for example userType 1 gives GONE and userType 2 gives VISIBLE.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.level
                        viewModelLevel = viewModel.userType;
                    }
                    updateRegistration(1, viewModelLevel);


                    // read viewModel.level.get() != 1
                    boolean viewModelLevelNotOne = (viewModelLevel != null ? viewModelLevel.get() : 0) != 1;
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelLevelNotOne) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.level.get() != 1 ? View.VISIBLE : View.GONE
                    viewModelLevelVisibility = ((viewModelLevelNotOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The time string read here is written into tvName below.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(2, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            // Only the URL string is read here; bindLoadCircleImage further down loads it into the
            // avatar.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerUrl
                        viewModelHeaderUrl = viewModel.headerUrl;
                    }
                    updateRegistration(3, viewModelHeaderUrl);


                    if (viewModelHeaderUrl != null) {
                        // read viewModel.headerUrl.get()
                        viewModelHeaderUrlGet = viewModelHeaderUrl.get();
                    }
            }
            // The income string read here is written into tvDesc below.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.income
                        viewModelIncome = viewModel.income;
                    }
                    updateRegistration(4, viewModelIncome);


                    if (viewModelIncome != null) {
                        // read viewModel.income.get()
                        viewModelIncomeGet = viewModelIncome.get();
                    }
            }
            // Here the test is equality: vipFlag 1 shows ivLevel, while any other value, including
            // null read as 0, hides it with GONE.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ifVip
                        viewModelIfVip = viewModel.vipFlag;
                    }
                    updateRegistration(5, viewModelIfVip);


                    // read viewModel.ifVip.get() == 1
                    boolean viewModelIfVipIsOne = (viewModelIfVip != null ? viewModelIfVip.get() : 0) == 1;
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelIfVipIsOne) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.ifVip.get() == 1 ? View.VISIBLE : View.GONE
                    viewModelIfVipVisibility = ((viewModelIfVipIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 6 tracks the view model's level field, and its string ends up in tvCount.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.diamonds
                        viewModelDiamonds = viewModel.level;
                    }
                    updateRegistration(6, viewModelDiamonds);


                    if (viewModelDiamonds != null) {
                        // read viewModel.diamonds.get()
                        viewModelDiamondsGet = viewModelDiamonds.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

            // Commands and the toolbar's view model are applied together under 0x180: btnCancel
            // gets blackListOnClickCommand, btnConfirm gets showDialogOnClickCommand and btnReply
            // gets closeOnClickCommand, each null when the view model is null.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.btnCancel, viewModelBlackListOnClickComma);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.btnConfirm, viewModelShowDialogOnClickCommand);
            this.mboundView11.setViewModel(viewModel);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.btnReply, viewModelCloseOnClickCommand);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Passes the URL, which is null when headerUrl or the view model is, together with two
            // drawable resources resolved against the avatar view.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleImage(this.ivAvatar, viewModelHeaderUrlGet, getDrawableFromResource(ivAvatar, R.drawable.default_header), getDrawableFromResource(ivAvatar, R.drawable.ic_default_header));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.ivLevel.setVisibility(viewModelIfVipVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView4.setVisibility(viewModelLevelVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The time value goes into tvName, and the nickname goes into btnFollow below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFollow, viewModelNameGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, viewModelIncomeGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, viewModelDiamondsGet);
        }
        // Runs after the toolbar was given the view model above, so the toolbar's bindings run in
        // this same pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.level
        flag 2 (0x4L): viewModel.time
        flag 3 (0x8L): viewModel.headerUrl
        flag 4 (0x10L): viewModel.income
        flag 5 (0x20L): viewModel.ifVip
        flag 6 (0x40L): viewModel.diamonds
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewModel.ifVip.get() != 1
        flag 10 (0x400L): viewModel.ifVip.get() == 1
        flag 11 (0x800L): viewModel.level.get() == 1
        flag 12 (0x1000L): viewModel.level.get() != 1
    flag mapping end*/
}
