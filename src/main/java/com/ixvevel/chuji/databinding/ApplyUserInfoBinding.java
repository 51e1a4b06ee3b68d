/*
 * Keeps the views of the anchor application layout in public final fields and carries two bound
 * variables, viewModel and userInfo. A concrete subclass hands in each view through the
 * constructor and implements setUserInfo. Screens use the fields directly, for example reading the
 * typed introduction from introductionInput.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.apply.ApplyUserInfoViewModel;
import com.ixvevel.module_base.db.model.UserInfoEntity;

/**
 * Base binding for the anchor application form: the bound nickname, gender, introduction and back
 * views, and the picker result texts the fragment fills in.
 */
public abstract class ApplyUserInfoBinding extends ViewDataBinding {
  /**
   * Nine TextViews sit among the parameters and are matched by position only, so a reordered
   * argument compiles yet binds the wrong view.
   */
  protected ApplyUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nicknameText, ImageView backImage, RelativeLayout rlToolbar, TextView tvTags,
      TextView tvBirth, TextView tvAnchorType, TextView tvHeight, EditText introductionInput,
      TextView tvTime, TextView genderValueText, TextView tvTitle, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nicknameText = nicknameText;
    this.backImage = backImage;
    this.rlToolbar = rlToolbar;
    this.tvTags = tvTags;
    this.tvBirth = tvBirth;
    this.tvAnchorType = tvAnchorType;
    this.tvHeight = tvHeight;
    this.introductionInput = introductionInput;
    this.tvTime = tvTime;
    this.genderValueText = genderValueText;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
  }

  @Bindable
  protected ApplyUserInfoViewModel viewModel;

  /**
   * Only userInfo has an abstract setter; viewModel is assigned by the subclass on its own.
   */
  @Bindable
  protected UserInfoEntity userInfo;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvAnchorType;

  @NonNull
  public final TextView tvHeight;

  /**
   * The only editable input among these fields; the others are TextViews, an ImageView and a
   * RelativeLayout.
   */
  @NonNull
  public final EditText introductionInput;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView genderValueText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  public abstract void setUserInfo(@Nullable UserInfoEntity userInfo);
}
