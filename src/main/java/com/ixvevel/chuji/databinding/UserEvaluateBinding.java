/*
 * Declares the views of a user evaluation screen and a bindable UserEvaluateViewModel slot;
 * UserEvaluateBindingImpl resolves those views, passes them up through the constructor and sets
 * viewModel, which its executeBindings and rating listener then read.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserEvaluateBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.CheckBox checkBox;

    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.widget.RatingBar ratingBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView effectList;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvSubtitle;

    // variables
    @Bindable
    protected com.ixvevel.chuji.ui.my.evaluate.UserEvaluateViewModel viewModel;

    /**
     * Subclasses pass the views in this fixed order; UserEvaluateBindingImpl supplies them from
     * bindings indices 7, 1, 6, 10, 4, 8 and 5 and passes 6 as the count of observable slots.
     */
    protected UserEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox
        , android.widget.ImageView avatarImage
        , android.widget.RatingBar ratingBar
        , androidx.recyclerview.widget.RecyclerView effectList
        , TextView tvName
        , TextView tvSubmit
        , TextView tvSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.avatarImage = avatarImage;
        this.ratingBar = ratingBar;
        this.effectList = effectList;
        this.tvName = tvName;
        this.tvSubmit = tvSubmit;
        this.tvSubtitle = tvSubtitle;
    }
}
