/*
 * Abstract base for the open VIP screen's binding. It holds the banner ImageView, root
 * RelativeLayout, list RecyclerView and title TextView passed to its constructor, plus the
 * OpenVipViewModel that a subclass sets. The local field count is forwarded unchanged to
 * ViewDataBinding.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.vip.OpenVipViewModel;

public abstract class OpenVipBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final RecyclerView rvVipList;
    @NonNull
    public final TextView tvTitle;
    /**
     * Bindable, so a subclass setter can announce its replacement through notifyPropertyChanged.
     */
    @Bindable
    protected OpenVipViewModel viewModel;

    protected OpenVipBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivBanner
            , RelativeLayout rlRoot
            , RecyclerView rvVipList
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
        this.rlRoot = rlRoot;
        this.rvVipList = rvVipList;
        this.tvTitle = tvTitle;
    }

}
