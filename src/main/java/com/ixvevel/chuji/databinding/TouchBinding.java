/*
 * Base class for the touch screen binding. It holds public references to the layout's progress
 * bar, reward layout, root frame, status bar view and vertical pager, each set once by the
 * constructor. It also holds the bindable TouchViewModel that a subclass reads when it binds.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.touch.TouchViewModel;
import com.ixvevel.chuji.widget.gift.RewardLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public abstract class TouchBinding extends ViewDataBinding {

    @Bindable
    protected TouchViewModel mTouchViewModel;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RewardLayout rewardLayout;
    @NonNull
    public final FrameLayout rlRoot;
    @NonNull
    public final View vStatusBar;
    @NonNull
    public final VerticalViewPager viewPager;

    protected TouchBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBar progressBar, RewardLayout rewardLayout, FrameLayout rlRoot, View vStatusBar
            , VerticalViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.rewardLayout = rewardLayout;
        this.rlRoot = rlRoot;
        this.vStatusBar = vStatusBar;
        this.viewPager = viewPager;
    }
}
