/*
 * Abstract binding base for a profile screen. It holds eleven views and one nested
 * ToolbarDataBinding for an included toolbar, with a bindable view model. A subclass creates the
 * nested binding and finds the views, then passes them all to the constructor. The constructor
 * sets up ViewDataBinding and stores each one in a public final field. Because the toolbar is a
 * binding and not a view, a subclass also has to pass it data and run its pending bindings along
 * with its own, as MyVideoBindingImpl does with its toolbar.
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

import com.ixvevel.chuji.ui.my.info.MyInfoViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for the profile editor: the included back toolbar, the header, avatar, gender and
 * level views, and the birth text.
 */
public abstract class MyInfoBinding extends ViewDataBinding {
  /**
   * The first argument is a child binding, not a view. The remaining eleven are views in a fixed
   * order.
   */
  protected MyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarDataBinding mboundView12, ImageView ivBackground, CircleImageView ivAvatar,
      ImageView ivGender, LinearLayout llAvatar, LinearLayout llNickName, RelativeLayout rlHeader,
      LinearLayout llGender, TextView tvNickname, TextView tvGender, TextView tvLevel,
      TextView mboundView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mboundView12 = mboundView12;
    this.ivBackground = ivBackground;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.llAvatar = llAvatar;
    this.llNickName = llNickName;
    this.rlHeader = rlHeader;
    this.llGender = llGender;
    this.tvNickname = tvNickname;
    this.tvGender = tvGender;
    this.tvLevel = tvLevel;
    this.mboundView7 = mboundView7;
  }

  /**
   * Uses the m prefix, so subclass setters write mViewModel.
   */
  @Bindable
  protected MyInfoViewModel mViewModel;

  /**
   * A ToolbarDataBinding has its own variables and dirty state. It is held here so a subclass can
   * link it as a contained binding and forward its view model.
   */
  @NonNull
  public final ToolbarDataBinding mboundView12;

  @NonNull
  public final ImageView ivBackground;

  /**
   * CircleImageView comes from the hdodenhof library and crops the image to a circle.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLevel;

  /**
   * A TextView with no descriptive name; check the layout to see which text it shows.
   */
  @NonNull
  public final TextView mboundView7;
}
