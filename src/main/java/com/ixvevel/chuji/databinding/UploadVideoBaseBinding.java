/*
 * Gives code typed, final references to the upload page's description input, cover and add/clear
 * images, add-video container and four text views, plus a bindable UploadVideoViewModel slot. A
 * subclass builds the binding and passes the views in; this class holds no listeners or display
 * logic.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.video.UploadVideoViewModel;

/**
 * Base binding for the video upload page: description input, the video cover and its add and
 * clear views.
 */
public abstract class UploadVideoBaseBinding extends ViewDataBinding {
  /**
   * Calls ViewDataBinding with the component, root and observed-field count, then stores nine
   * views in parameter order; three ImageViews and four TextViews share types, so order must match
   * the subclass call.
   */
  protected UploadVideoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDescription, ImageView ivAddVideo, ImageView ivClear, ImageView ivVideoCover,
      LinearLayout llAddVideo, TextView tvDesc, TextView tvTextNum, TextView tvTips,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDescription = etDescription;
    this.ivAddVideo = ivAddVideo;
    this.ivClear = ivClear;
    this.ivVideoCover = ivVideoCover;
    this.llAddVideo = llAddVideo;
    this.tvDesc = tvDesc;
    this.tvTextNum = tvTextNum;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * No setter is declared in this class, so a subclass must assign the model.
   */
  @Bindable
  protected UploadVideoViewModel mViewModel;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * The add-video area is a LinearLayout container, so hiding it also hides every child inside it.
   */
  @NonNull
  public final LinearLayout llAddVideo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvTips;

  /**
   * All view fields are final and set only in the constructor.
   */
  @NonNull
  public final TextView tvTitle;
}
