/*
 * Binds a UserEvaluateViewModel to an evaluation form whose root includes the back toolbar, with
 * two-way binding on the rating bar. Six observables (nickName, chatTime, star, avatar,
 * consumeDiamond, userType) are registered in local slots 0 to 5. A change to any of them sets its
 * bit in mDirtyFlags, and executeBindings rewrites only the views tied to set bits. When the user
 * moves the rating bar, an inverse listener writes the new value into the view model's star, which
 * in turn marks bit 0x4 and feeds the value back to the bar. The toolbar receives the same view
 * model and runs its bindings at the end of each pass.
 */
package com.ixvevel.chuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

public class UserEvaluateBindingImpl extends UserEvaluateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root at 0, the bound views at 1 to 8, the toolbar include at 9 and the
        // id-only effect list at 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_back_toolbar"},
            new int[] {9},
            new int[] {R.layout.layout_back_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvEffect, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text at index 2, showing consumeDiamond.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Image at index 3, visible unless userType holds 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Toolbar child binding; invalidation, pending checks, the lifecycle owner and execution are
     * all forwarded to it.
     */
    @Nullable
    private final com.ixvevel.chuji.databinding.ToolbarDataBinding mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ratingBarandroidRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the rating bar reports a change. It reads this binding's viewModel field at
        // call time, so it writes to whichever view model is currently set, and it does nothing if
        // that view model or its star is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.star
            float callbackArg_0 = ratingBar.getRating();
            // viewModel
            com.ixvevel.chuji.ui.my.evaluate.UserEvaluateViewModel viewModel = UserEvaluateBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.star != null
            boolean viewModelStarJavaLangObjectNull = false;
            // viewModel.star
            androidx.databinding.ObservableFloat viewModelStar = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStarJavaLangObjectNull = (viewModel.star) != (null);
                if (viewModelStarJavaLangObjectNull) {




                    viewModelStar = viewModel.star;

                    // Setting star notifies slot 2, which sets 0x4, and the next pass calls
                    // setRating with the same value; the library adapter skips a value equal to
                    // the current rating, so the round trip ends there.
                    viewModelStar.set(((float) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Maps the inflated tree into an 11-slot array using sIncludes and sViewsWithIds, then
     * delegates to the private constructor.
     */
    public UserEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches local ids 0 to 5 in onFieldChange; the effect list at index 10 is passed
        // up but nothing in this class binds it.
        super(bindingComponent, root, 6
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RatingBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags used to find the expression views during mapping; the effect list, found
        // by id, is not touched.
        this.checkBox.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView9 = (com.ixvevel.chuji.databinding.ToolbarDataBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.ratingBar.setTag(null);
        this.tvName.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvSubtitle.setTag(null);
        // Lets the root view return this binding later. The invalidateAll that follows replaces
        // the all-ones initial flags with 0x80 and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x80 is in every mask checked in executeBindings, including the one that installs the rating
     * listener, so the next pass rewrites every view and sets up that listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView9.invalidateAll();
        requestRebind();
    }

    /**
     * Also counts pending work in the toolbar binding, not just this binding's own bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 7 maps to setViewModel; any other id is ignored and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.evaluate.UserEvaluateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x40 reruns every field and command block but not the listener block, which checks 0x80
     * alone; no reinstall is needed because the listener looks up the current view model each time
     * it fires.
     */
    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.evaluate.UserEvaluateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * The toolbar binding shares this lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The case numbers are the slots passed to updateRegistration in executeBindings; a true
     * result lets the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStar((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeViewModelHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInfoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIconFlag((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object notice sent on set, marks a bit; the other five handlers
     * use bits 0x2 to 0x20 the same way.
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
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 arrives both when code sets star and when the rating bar's inverse listener does.
     */
    private boolean onChangeViewModelStar(androidx.databinding.ObservableFloat ViewModelStar, int fieldId) {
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
    private boolean onChangeViewModelInfoText(androidx.databinding.ObservableField<java.lang.String> ViewModelInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 follows userType and drives mboundView3's visibility.
     */
    private boolean onChangeViewModelIconFlag(androidx.databinding.ObservableInt ViewModelIconFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock so changes made during the pass schedule another
     * one. Example: the user drags the bar to 3.5, the listener sets star, bit 0x4 is raised, and
     * this pass reads 3.5 and only touches the rating bar besides running the toolbar.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvevel.chuji.ui.my.evaluate.UserEvaluateViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        com.ixvevel.module_base.callback.BindingCommand viewModelSubmitOnClickCommand = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelHeaderUrlGet = null;
        androidx.databinding.ObservableFloat viewModelStar = null;
        com.ixvevel.module_base.callback.BindingCommand<java.lang.Boolean> viewModelAnonymousOnCheckChangeCommand = null;
        androidx.databinding.ObservableInt viewModelIconFlag = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderUrl = null;
        int viewModelIconFlagVisibility = 0;
        float viewModelStarGet = 0.0f;
        androidx.databinding.ObservableField<java.lang.String> viewModelInfoText = null;
        java.lang.String viewModelInfoTextGet = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // Both commands are plain fields, reread only when the view model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitOnClickCommand
                        viewModelSubmitOnClickCommand = viewModel.submitOnClickCommand;
                        // read viewModel.anonymousOnCheckChangeCommand
                        viewModelAnonymousOnCheckChangeCommand = viewModel.anonymousOnCheckChangeCommand;
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.nickName;
                    }
                    // Registering null when the view model is null detaches slot 0 from the old
                    // observable.
                    updateRegistration(0, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // Slot 1 tracks chatTime, which is shown in tvSubtitle.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.chatTime;
                    }
                    updateRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.star
                        viewModelStar = viewModel.star;
                    }
                    updateRegistration(2, viewModelStar);


                    if (viewModelStar != null) {
                        // read viewModel.star.get()
                        viewModelStarGet = viewModelStar.get();
                    }
            }
            // Slot 3 tracks avatar, whose URL goes to bindLoadCircleImage.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerUrl
                        viewModelHeaderUrl = viewModel.avatar;
                    }
                    updateRegistration(3, viewModelHeaderUrl);


                    if (viewModelHeaderUrl != null) {
                        // read viewModel.headerUrl.get()
                        viewModelHeaderUrlGet = viewModelHeaderUrl.get();
                    }
            }
            // Slot 4 tracks consumeDiamond, written into mboundView2.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoText
                        viewModelInfoText = viewModel.consumeDiamond;
                    }
                    updateRegistration(4, viewModelInfoText);


                    if (viewModelInfoText != null) {
                        // read viewModel.infoText.get()
                        viewModelInfoTextGet = viewModelInfoText.get();
                    }
            }
            // A null view model or field reads as 0, which is not 1, so the icon gets 0, the value
            // of View.VISIBLE; userType 1 gives GONE.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconFlag
                        viewModelIconFlag = viewModel.userType;
                    }
                    updateRegistration(5, viewModelIconFlag);


                    // read viewModel.iconFlag.get() != 1
                    boolean viewModelIconFlagNotOne = (viewModelIconFlag != null ? viewModelIconFlag.get() : 0) != 1;
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelIconFlagNotOne) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.iconFlag.get() != 1 ? 0 : View.GONE
                    viewModelIconFlagVisibility = ((viewModelIconFlagNotOne) ? (0) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // The checkbox's change command, the submit click command and the toolbar's view model
            // are applied together under 0xc0.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnCheckedChanged(this.checkBox, viewModelAnonymousOnCheckChangeCommand);
            this.mboundView9.setViewModel(viewModel);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.tvSubmit, viewModelSubmitOnClickCommand);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The URL is null when avatar or the view model is; the two drawables are resolved
            // against the avatar view.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleImage(this.avatarImage, viewModelHeaderUrlGet, getDrawableFromResource(avatarImage, R.drawable.default_header), getDrawableFromResource(avatarImage, R.drawable.ic_default_header));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInfoTextGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView3.setVisibility(viewModelIconFlagVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // A null star or view model yields 0.0f here.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, viewModelStarGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Installed only on invalidate all, which the constructor guarantees for the first
            // pass: no plain change listener, plus the inverse listener that writes back into
            // star.
            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingBar, (android.widget.RatingBar.OnRatingBarChangeListener)null, ratingBarandroidRatingAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The nickname goes into tvName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitleGet);
        }
        // Runs the toolbar's pending bindings after it was given the view model above, within this
        // same pass.
        executeBindingsOn(mboundView9);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.star
        flag 3 (0x8L): viewModel.headerUrl
        flag 4 (0x10L): viewModel.infoText
        flag 5 (0x20L): viewModel.iconFlag
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): viewModel.iconFlag.get() == 1
        flag 9 (0x200L): viewModel.iconFlag.get() != 1
    flag mapping end*/
}
