/*
 * Holds one fans-list row's views plus two bound variables, the row's FansListEntity and an
 * OnItemChildClickListener. A concrete binding fills the views through the constructor.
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
import com.ixvevel.chuji.entity.my.FansListEntity;
import com.ixvevel.chuji.widget.UIButton;

/**
 * Base binding for one row of the fans list: avatar, badges, nickname and the follow buttons.
 */
public abstract class FansItemBaseBinding extends ViewDataBinding {
  /**
   * Four ImageViews in a row are matched by position only, so a swapped argument compiles but
   * binds the wrong icon.
   */
  protected FansItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton followButton, ImageView mutualButton, ImageView vipIcon, ImageView avatarView,
      ImageView usertypeIcon, LinearLayout llName, RelativeLayout rootLayout,
      TextView nicknameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.mutualButton = mutualButton;
    this.vipIcon = vipIcon;
    this.avatarView = avatarView;
    this.usertypeIcon = usertypeIcon;
    this.llName = llName;
    this.rootLayout = rootLayout;
    this.nicknameText = nicknameText;
  }

  @Bindable
  protected FansListEntity fansList;

  /**
   * No setter is declared here for either variable, so a subclass must assign both.
   */
  @Bindable
  protected OnItemChildClickListener clickHandler;

  @NonNull
  public final UIButton followButton;

  /**
   * An ImageView, while followButton is a UIButton; the two follow controls are different widget
   * types.
   */
  @NonNull
  public final ImageView mutualButton;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView usertypeIcon;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView nicknameText;
}
