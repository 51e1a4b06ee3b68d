/*
 * Holds typed references to the eight views of a list row that shows a user, plus two bindable
 * variables: the row entity and a child-click listener. The constructor only stores the views
 * handed to it. FocusListItemBindingImpl locates those views, renders the entity into them and
 * routes clicks to the listener.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemChildClickListener;
import com.ixvevel.chuji.entity.my.FocusListEntity;

public abstract class FocusListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView vipBadge;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView userTypeIcon;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView focusStatusText;

  @NonNull
  public final TextView nicknameText;

  /**
   * Read on every rebind, and passed unchanged (possibly null) to the listener when a child view
   * is clicked.
   */
  @Bindable
  protected FocusListEntity mFocusEntity;

  @Bindable
  protected OnItemChildClickListener mFocusListener;

  /**
   * The views arrive already cast from the layout's binding slots, and none is checked for null
   * here.
   */
  protected FocusListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionIcon, ImageView vipBadge, ImageView avatar, ImageView userTypeIcon,
      LinearLayout nameLayout, RelativeLayout rootLayout, TextView focusStatusText,
      TextView nicknameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.vipBadge = vipBadge;
    this.avatar = avatar;
    this.userTypeIcon = userTypeIcon;
    this.nameLayout = nameLayout;
    this.rootLayout = rootLayout;
    this.focusStatusText = focusStatusText;
    this.nicknameText = nicknameText;
  }
}
