/*
 * Base for a user-evaluation row. It holds five view references passed in by the subclass, and two
 * bindable variables: the EvaluateEntity and the OnItemChildClickListener that receives reply
 * clicks.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemChildClickListener;
import com.ixvevel.chuji.entity.my.EvaluateEntity;

public abstract class EvaluateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView daVIcon;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView replyButton;
    @NonNull
    public final TextView nicknameText;
    @Bindable
    protected EvaluateEntity evaluate;
    /**
     * The concrete binding reads this field at click time, not during binding, so a new handler
     * takes effect on the next click.
     */
    @Bindable
    protected OnItemChildClickListener clickHandler;


    protected EvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView daVIcon
        , ImageView avatarView
        , RatingBar ratingBar
        , TextView replyButton
        , TextView nicknameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.daVIcon = daVIcon;
        this.avatarView = avatarView;
        this.ratingBar = ratingBar;
        this.replyButton = replyButton;
        this.nicknameText = nicknameText;
    }
}
