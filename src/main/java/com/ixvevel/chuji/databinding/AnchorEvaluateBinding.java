/*
 * Holds typed, non-null references to the views of one data-bound layout, so screen code can reach
 * its buttons, images, text views, containers and divider without looking them up by id. A
 * concrete subclass hands the views in through the protected constructor. The view model it binds
 * is kept in the bindable field declared last.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.evaluate.AnchorEvaluateViewModel;
import com.ixvevel.chuji.widget.UIButton;

public abstract class AnchorEvaluateBinding extends ViewDataBinding {

    @NonNull
    public final UIButton btnCancel;
    @NonNull
    public final UIButton btnConfirm;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivLevel;
    @NonNull
    public final LinearLayout llTags;
    @NonNull
    public final LinearLayout llComments;
    @NonNull
    public final LinearLayout llEvaluate;
    @NonNull
    public final LinearLayout llSort;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final UIButton btnReply;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final UIButton btnFollow;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final View dividerView;


    /**
     * Passes the binding component, root view and count of observed fields to ViewDataBinding,
     * then stores each view. A subclass must supply the views in exactly this parameter order,
     * since every view here has the same type as several of its neighbours and a swapped argument
     * would still compile.
     */
    protected AnchorEvaluateBinding(Object bindingComponent, View root, int localFieldCount,
                                    UIButton btnCancel, UIButton btnConfirm, ImageView ivAvatar, ImageView ivLevel,
                                    LinearLayout llTags, LinearLayout llComments, LinearLayout llEvaluate,
                                    LinearLayout llSort, TextView tvName, UIButton btnReply, TextView tvScore,
                                    UIButton btnFollow, TextView tvDesc, TextView tvCount, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivAvatar = ivAvatar;
        this.ivLevel = ivLevel;
        this.llTags = llTags;
        this.llComments = llComments;
        this.llEvaluate = llEvaluate;
        this.llSort = llSort;
        this.tvName = tvName;
        this.btnReply = btnReply;
        this.tvScore = tvScore;
        this.btnFollow = btnFollow;
        this.tvDesc = tvDesc;
        this.tvCount = tvCount;
        this.dividerView = dividerView;
    }

    @Bindable
    protected AnchorEvaluateViewModel mViewModel;

}
