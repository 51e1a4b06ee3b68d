/*
 * Declares typed handles for a profile-style layout and the data it binds, so fragment code can
 * reach these views without findViewById: fourteen views (an avatar frame, badge, follow and fan
 * rows, name, id, counters, level text, a progress bar and a status-bar spacer) and two bindable
 * values, a UserInfoEntity and a MyMeiLiViewModel. A concrete subclass passes every view to the
 * protected constructor and implements setUserInfo.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.MyMeiLiViewModel;
import com.ixvevel.module_base.db.model.UserInfoEntity;

public abstract class FragmentMyMeiLiBinding extends ViewDataBinding {

    /**
     * Each view field is final and marked non-null, so it is assigned exactly once in the
     * constructor and the subclass must pass a real view for it.
     */
    @NonNull
    public final FrameLayout flAvatar;
    @NonNull
    public final LinearLayout llProfile;
    @NonNull
    public final ImageView ivAvatarFrame;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final LinearLayout llFollow;
    @NonNull
    public final LinearLayout llFans;
    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvFollowCount;
    @NonNull
    public final TextView tvFansCount;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final View vStatusBar;
    /**
     * Bindable fields hold the data the layout reads. They are protected so only the binding
     * subclass writes them, and the Bindable mark lets their changes be announced by property id.
     */
    @Bindable
    protected UserInfoEntity userInfo;
    @Bindable
    protected MyMeiLiViewModel viewModel;

    /**
     * Parameters are positional: a subclass passes its views in exactly this order, so reordering
     * or inserting a parameter here shifts every later view into the wrong field.
     */
    protected FragmentMyMeiLiBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     FrameLayout flAvatar, LinearLayout llProfile,
                                     ImageView ivAvatarFrame, ImageView ivBadge, LinearLayout llFollow,
                                     LinearLayout llFans, ProgressBar pbProgress, RelativeLayout rlTop,
                                     TextView tvName, TextView tvId, TextView tvFollowCount,
                                     TextView tvFansCount, TextView tvLevel, View vStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAvatar = flAvatar;
        this.llProfile = llProfile;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivBadge = ivBadge;
        this.llFollow = llFollow;
        this.llFans = llFans;
        this.pbProgress = pbProgress;
        this.rlTop = rlTop;
        this.tvName = tvName;
        this.tvId = tvId;
        this.tvFollowCount = tvFollowCount;
        this.tvFansCount = tvFansCount;
        this.tvLevel = tvLevel;
        this.vStatusBar = vStatusBar;
    }

    /**
     * The parameter is marked Nullable, so callers may clear the bound user by passing null.
     */
    public abstract void setUserInfo(@Nullable UserInfoEntity userInfo);
}
