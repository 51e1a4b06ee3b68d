/*
 * Abstract base for the photo preview screen's binding. It holds the cover image, reward layout,
 * preview view pager, root RelativeLayout and the two UIButtons passed in, along with the
 * PhotoPreviewViewModel that a subclass may set. A subclass supplies the views from its layout and
 * the local field count, which is forwarded to ViewDataBinding.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.album.PhotoPreviewViewModel;
import com.ixvevel.chuji.widget.UIButton;
import com.ixvevel.chuji.widget.gift.RewardLayout;
import com.tencent.qcloud.uikit.common.component.picture.internal.ui.widget.PreviewViewPager;

public abstract class PhotoPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final RewardLayout rewardLayout;
    @NonNull
    public final PreviewViewPager viewPager;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final UIButton btnPrev;
    @NonNull
    public final UIButton btnFollow;
    /**
     * Bindable, so a subclass setter can notify observers that the view model changed.
     */
    @Bindable
    protected PhotoPreviewViewModel viewModel;

    protected PhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivCover
            , RewardLayout rewardLayout
            , PreviewViewPager viewPager
            , RelativeLayout rlRoot
            , UIButton btnPrev
            , UIButton btnFollow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.rewardLayout = rewardLayout;
        this.viewPager = viewPager;
        this.rlRoot = rlRoot;
        this.btnPrev = btnPrev;
        this.btnFollow = btnFollow;
    }

}
