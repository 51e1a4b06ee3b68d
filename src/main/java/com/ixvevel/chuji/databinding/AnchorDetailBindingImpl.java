/*
 * Binds an anchor-detail layout of 21 views to two variables, an AnchorInfoData and an
 * AnchorMediaViewModel, and also watches the view model's followState ObservableInt. The setters
 * and the followState listener each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose inputs changed. Anchor data drives the avatar images, the nickname texts and the online
 * status. The view model supplies the click commands and, through followState, which one of the
 * follow and followed views is shown.
 */
package com.ixvevel.chuji.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevel.chuji.R;
import com.ixvevel.chuji.binding.CommonBindingAdapters;
import com.ixvevel.chuji.binding.ViewBindingAdapters;

/**
 * 主播详情页面数据绑定实现类
 */
public class AnchorDetailBindingImpl extends AnchorDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 11 to 20 of the bindings
     * array. Slots 0 to 10 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {

        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.collapsing, 12);
        sViewsWithIds.put(R.id.flCover, 13);
        sViewsWithIds.put(R.id.llMiddle, 14);
        sViewsWithIds.put(R.id.llTop, 15);
        sViewsWithIds.put(R.id.ivBack, 16);
        sViewsWithIds.put(R.id.llTitle, 17);
        sViewsWithIds.put(R.id.rlTop, 18);
        sViewsWithIds.put(R.id.fdVideoTitle, 19);
        sViewsWithIds.put(R.id.viewPager, 20);

    }

    /**
     * Dirty bits: 0x1 means followState changed, 0x2 the anchor was set, 0x4 the view model was
     * set, and 0x8 is a full invalidate. The field starts at -1 (all bits) until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;


    public AnchorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 21-slot array, indexed as in
        // sViewsWithIds and the layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AnchorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Slot 0 is later taken by followState in
        // executeBindings.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[11]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.shizhefei.view.indicator.FixedIndicatorView) bindings[19]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[17]
                , (androidx.appcompat.widget.Toolbar) bindings[15]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (com.ixvevel.chuji.widget.UIButton) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[20]
        );
        // Clears the tag that mapBindings used to locate each of these views.
        this.rootLayout.setTag(null);
        this.blurAvatarImage.setTag(null);
        this.avatarImage.setTag(null);
        this.backImage.setTag(null);
        this.backLayout.setTag(null);
        this.chatLayout.setTag(null);
        this.nicknameText.setTag(null);
        this.chatStatusText.setTag(null);
        this.titleNicknameText.setTag(null);
        this.followedView.setTag(null);
        this.followView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Without it, views would only be filled once some setter
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone matches every mask in executeBindings (0xa,
                // 0xc, 0xd), so every view is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-invalidate bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 6 and 7 are the only variables this layout accepts. Any other id returns false
            // and the value is ignored. A value of the wrong type fails the cast with
            // ClassCastException.
            if (6 == variableId) {
                setAnchor((com.ixvevel.chuji.entity.anchor.AnchorInfoData) variable);
            }
            else if (7 == variableId) {
                setMediaViewModel((com.ixvevel.chuji.ui.anchor.AnchorMediaViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAnchor(@Nullable com.ixvevel.chuji.entity.anchor.AnchorInfoData AnchorInfo) {
        // The field is written before the bit is set, so executeBindings, which reads the field
        // after taking the bits, sees the new value.
        this.anchorInfo = AnchorInfo;
        synchronized(this) {
            // 0x2 triggers only the 0xa blocks (avatar images, nickname texts, online status).
            // Click handlers and follow visibility stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setMediaViewModel(@Nullable com.ixvevel.chuji.ui.anchor.AnchorMediaViewModel MediaViewModel) {
        this.mediaViewModel = MediaViewModel;
        synchronized(this) {
            // 0x4 matches both 0xc and 0xd, so the commands are re-read and followState is
            // re-registered and re-read from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the followState ObservableInt registered in executeBindings. It
                // is the only slot, since the count passed to super is 1.
                return onLiveStateChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onLiveStateChanged(androidx.databinding.ObservableInt LiveState, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object change that ObservableInt.set reports, marks 0x1.
            // Returning true asks the base class to schedule a rebind; returning false leaves it
            // alone.
            case 0: {
                synchronized(this) {
                        // 0x1 matches 0xd but not 0xc or 0xa, so a follow-state change only
                        // recomputes the two follow visibilities.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter or listener firing during binding
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults when a source is null: state 0, chatstatus 0, nickname and avatar null, all
        // commands null.
        int state = 0;
        int followedVisibility = 0;
        int notFollowedVisibility = 0;
        int chatstatus = 0;
        java.lang.String nickname = null;
        java.lang.String avatar = null;
        com.ixvevel.chuji.entity.anchor.AnchorInfoData anchorInfo = this.anchorInfo;
        com.ixvevel.chuji.ui.anchor.AnchorMediaViewModel mediaViewModel = this.mediaViewModel;
        com.ixvevel.module_base.callback.BindingCommand followCommand = null;
        com.ixvevel.module_base.callback.BindingCommand unfollowCommand = null;
        com.ixvevel.module_base.callback.BindingCommand chatCommand = null;
        com.ixvevel.module_base.callback.BindingCommand backClick = null;

        // Runs on 0x2 or 0x8. A null anchor leaves nickname and avatar null and chatstatus 0.
        if ((dirtyFlags & 0xaL) != 0) {
            // read anchorInfo.nickname
            if(anchorInfo != null) nickname = anchorInfo.getNickname();
            // read anchorInfo.chatstatus
            if(anchorInfo != null) chatstatus = anchorInfo.getChatstatus();
            // read anchorInfo.avatar
            if(anchorInfo != null) avatar = anchorInfo.getAvatar();
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Commands are re-read only when the view model changed or on a full invalidate (0x4
            // or 0x8), not on a bare followState change.
            if ((dirtyFlags & 0xcL) != 0){
                // read MediaViewModel.followCommand
                if(mediaViewModel != null) followCommand = mediaViewModel.followCommand;
                // read MediaViewModel.unfollowCommand
                if(mediaViewModel != null) unfollowCommand = mediaViewModel.unfollowCommand;
                // read MediaViewModel.chatCommand
                if(mediaViewModel != null) chatCommand = mediaViewModel.chatCommand;
                // read MediaViewModel.backClick
                if(mediaViewModel != null) backClick = mediaViewModel.backClick;
            }
            // read MediaViewModel.followState
            androidx.databinding.ObservableInt followState = null;
            if(mediaViewModel != null) followState = mediaViewModel.followState;

            // Re-registering on each pass keeps the listener attached to the current view model's
            // followState, so its later changes reach onFieldChange.
            updateRegistration(0, followState);

            // read MediaViewModel.followState.get()
            if(followState != null)state = followState.get();


            // read MediaViewModel.followState == 1
            boolean stateFollow = (state) == (1);
            // read MediaViewModel.followState == 0
            boolean stateNotFollow =(state) == (0);
            if((dirtyFlags & 0xdL) != 0) {
                if(stateFollow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            if((dirtyFlags & 0xdL) != 0) {
                if(stateNotFollow) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read MediaViewModel.followState == 1 ? View.VISIBLE : View.GONE
                followedVisibility = ((stateFollow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read MediaViewModel.followState == 0 ? View.VISIBLE : View.GONE
                notFollowedVisibility = ((stateNotFollow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Runs on 0x4 or 0x8. backImage and backLayout share backClick, followedView gets
        // unfollowCommand and followView gets followCommand, so whichever of the pair is visible
        // decides which command a tap sends.
        if ((dirtyFlags & 0xcL) != 0) {
            CommonBindingAdapters.bindOnClick((View) this.backImage, backClick);

            CommonBindingAdapters.bindOnClick(this.backLayout, backClick);

            CommonBindingAdapters.bindOnClick(this.chatLayout, chatCommand);

            CommonBindingAdapters.bindOnClick(this.followedView, unfollowCommand);

            CommonBindingAdapters.bindOnClick(this.followView, followCommand);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The blurred copy passes no drawables, while the circular avatar passes
            // default_header for both drawable arguments.
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadBlurImage(this.blurAvatarImage, avatar, (Drawable) null, (Drawable) null);
            com.ixvevel.chuji.binding.CommonBindingAdapters.bindLoadCircleImage(this.avatarImage, avatar, getDrawableFromResource(this.avatarImage, R.drawable.default_header), getDrawableFromResource(this.avatarImage, R.drawable.default_header));

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, nickname);
            // chatstatus goes as a plain int to bindOnlineStatus, which alone turns it into what
            // the text shows.
            com.ixvevel.chuji.binding.ViewBindingAdapters.bindOnlineStatus(this.chatStatusText, chatstatus);
            // The same nickname fills both the body text and the title text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleNicknameText, nickname);
        }
        // Example: followState 1 shows followedView and hides followView, and 0 does the reverse.
        // Any other value, such as 2, hides both. With no view model, state stays 0, so followView
        // is shown.
        if ((dirtyFlags & 0xdL) != 0) {
            this.followedView.setVisibility(followedVisibility);
            this.followView.setVisibility(notFollowedVisibility);
        }
    }
}
