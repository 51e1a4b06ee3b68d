/*
 * Declares the view references for a user row (an avatar, a nickname text and an online-status
 * text) and two bindable variables: the user entity and an item-click listener. A concrete
 * subclass supplies the views and drives rendering.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.search.GuessLikeUser;

public abstract class GuessLikeUserItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView onlineStatus;

  @Bindable
  protected GuessLikeUser mUser;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * Only stores the three views; the subclass passes 0 for the local field count because it
   * observes no fields.
   */
  protected GuessLikeUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView nicknameText, TextView onlineStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nicknameText = nicknameText;
    this.onlineStatus = onlineStatus;
  }
}
