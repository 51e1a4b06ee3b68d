/*
 * Binds a points screen layout to two inputs: a UserInfoEntity supplies the avatar and nickname,
 * and a MyPointsViewModel supplies the back and rule click commands and the points and level
 * texts. Each setter writes its field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, then refreshes only the view groups whose inputs
 * changed. The view model's points ObservableField is watched through local field slot 0, so
 * setting a new MyPoints value sets bit 0x1 and refreshes the points texts without any setter
 * call.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.R;

public class MyPointsBindingImpl extends MyPointsBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Maps view ids to fixed slots 8 to 16 of the bindings array. Slots 0 to 7 hold the
        // expression-bound views, so the constructor can cast every slot to a known view type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 8);
        sViewsWithIds.put(R.id.rl_toolbar, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.flHeader, 11);
        sViewsWithIds.put(R.id.full, 12);
        sViewsWithIds.put(R.id.tvProgressValue, 13);
        sViewsWithIds.put(R.id.progesss, 14);
        sViewsWithIds.put(R.id.llLevel, 15);
        sViewsWithIds.put(R.id.llContent, 16);
    }
    /**
     * These expression-bound views are not passed to the superclass constructor, so this class
     * keeps them itself.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public MyPointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree once and returns a 17-slot array of the views it
        // finds, indexed as laid out by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludedLayouts, sViewsWithIds));
    }
    private MyPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: only the view model's points field,
        // tracked in slot 0. Each cast must match the layout's view type, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            );
        // Clears the tags on the expression-bound views once they have been found; setRootTag then
        // records this binding on root.
        this.ivBack.setTag(null);
        this.ivHeader.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvLevelRule.setTag(null);
        this.tvNickname.setTag(null);
        this.tvPointsLevel.setTag(null);
        setRootTag(root);
        // Sets only the initial-binding bit, so the first executeBindings pass runs every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of OR-ing into them. Bit 0x8 on its own passes
                // every mask that executeBindings tests (0xa, 0xd and 0xc), so every view is
                // rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while a change has been recorded but not yet applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 7 are the variable ids for userInfo and viewModel. Any other id returns false,
        // so the caller can tell the variable does not belong to this layout.
        if (2 == variableId) {
            setUserInfo((com.ixvevel.module_base.db.model.UserInfoEntity) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.ixvevel.chuji.ui.my.MyPointsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.ixvevel.module_base.db.model.UserInfoEntity UserInfo) {
        // The field is written before the flag, so the rebind that follows reads the new value.
        // Bit 0x2 refreshes only the avatar and nickname.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixvevel.chuji.ui.my.MyPointsViewModel ViewModel) {
        // Bit 0x4 refreshes the click commands and the points texts, because the points field
        // itself comes from the view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, and it holds the view model's points field. Returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onPointsChanged((androidx.databinding.ObservableField<com.ixvevel.chuji.entity.my.MyPoints>) object, fieldId);
        }
        return false;
    }
    private boolean onPointsChanged(androidx.databinding.ObservableField<com.ixvevel.chuji.entity.my.MyPoints> Points, int fieldId) {
        // An ObservableField reports a new value with field id 0. Other ids are ignored and cause
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each input once per pass into locals and writes only to views whose flag group is set,
     * so a nickname change does not reset the points texts.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String level = null;
        java.lang.String afterLevel = null;
        int currentPoints = 0;
        java.lang.String pointsPrefix = null;
        java.lang.String avatar = null;
        java.lang.String levelText = null;
        com.ixvevel.module_base.db.model.UserInfoEntity userInfo = mUserInfo;
        java.lang.String nickname = null;
        androidx.databinding.ObservableField<com.ixvevel.chuji.entity.my.MyPoints> points = null;
        com.ixvevel.chuji.entity.my.MyPoints myPoints = null;
        java.lang.String pointsText = null;
        com.ixvevel.module_base.callback.BindingCommand closeCommand = null;
        com.ixvevel.module_base.callback.BindingCommand ruleClickCommand = null;
        int afterPoints = 0;
        com.ixvevel.chuji.ui.my.MyPointsViewModel viewModel = mViewModel;

        // Mask 0xa means userInfo changed or this is the initial binding. With a null userInfo,
        // the avatar and nickname stay null and are written as null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (userInfo != null) {
                    // read UserInfo.nickname
                    nickname = userInfo.getNickname();
                    // read UserInfo.avatar
                    avatar = userInfo.getAvatar();
                }
        }
        // Mask 0xd means points, viewModel or the initial binding, because the points texts depend
        // on both the field object and its current value.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read ViewModel.points
                    points = viewModel.points;
                    // read ViewModel.closeCommand
                    closeCommand = viewModel.closeCommand;
                    // read ViewModel.ruleClickCommand
                    ruleClickCommand = viewModel.ruleClickCommand;
                }


                // Registers slot 0 on the current view model's field, so replacing the view model
                // moves observation to the new field.
                updateRegistration(0, points);


                if (points != null) {
                    // read Points.get()
                    myPoints = points.get();
                }


                // Example: points 120 and after_points 500 give pointsText "120/500". With no
                // MyPoints value both counts stay 0 and the text is "0/0". levelText is the
                // my_points_level string followed by level.
                if (myPoints != null) {
                    // read Points.points
                    currentPoints = myPoints.getPoints();
                    // read Points.level
                    level = myPoints.getLevel();
                    // read Points.after_points
                    afterPoints = myPoints.getAfter_points();
                    // read Points.after_level
                    afterLevel = myPoints.getAfter_level();
                }


                // read (points + "/")
                pointsPrefix = (currentPoints) + ("/");
                // read (tvPointsLevel.getResources().getString(R.string.my_points_level)) + (level)
                levelText = (tvPointsLevel.getResources().getString(R.string.my_points_level)) + (level);
                // read (points + "/") + (after_points)
                pointsText = (pointsPrefix) + (afterPoints);
        }
        // Mask 0xc means viewModel changed or this is the initial binding, so a points change
        // alone leaves the click handlers untouched. With a null view model, both commands are
        // passed as null.
        if ((dirtyFlags & 0xcL) != 0) {

            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick((android.view.View) this.ivBack, closeCommand);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindOnClick(this.tvLevelRule, ruleClickCommand);
        }
        // ivHeader gets the avatar together with the default_header and ic_default_header
        // drawables as the extra arguments to bindLoadCircleImage.
        if ((dirtyFlags & 0xaL) != 0) {

            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleImage(this.ivHeader, avatar, getDrawableFromResource(this.ivHeader, R.drawable.default_header), getDrawableFromResource(this.ivHeader, R.drawable.ic_default_header));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, nickname);
        }
        // mboundView5 shows after_level and mboundView6 shows the current/next points text.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, afterLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, pointsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPointsLevel, levelText);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): points
        flag 1 (0x2L): UserInfo
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
