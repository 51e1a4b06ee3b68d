/*
 * Holds the bindable EvaluateAnchorEntity variable and four view references for an
 * anchor-evaluation row. The concrete subclass finds the views and passes them into this
 * constructor.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.entity.my.EvaluateAnchorEntity;

public abstract class EvaluateAnchorBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView daVIcon;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView nicknameText;
    @Bindable
    protected EvaluateAnchorEntity evaluateAnchor;


    protected EvaluateAnchorBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView daVIcon
        , ImageView avatarView
        , RatingBar ratingBar
        , TextView nicknameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.daVIcon = daVIcon;
        this.avatarView = avatarView;
        this.ratingBar = ratingBar;
        this.nicknameText = nicknameText;
    }
}
