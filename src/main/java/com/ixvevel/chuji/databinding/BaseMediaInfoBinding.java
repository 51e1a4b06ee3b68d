/*
 * Gathers the views of the my-media-info layout and its view-model variable for a concrete binding
 * to fill. The constructor stores each passed view in a public final field, and screens use them
 * directly, for example giving coverList an adapter. No abstract setter is declared, so mViewModel
 * is set only by a subclass.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.mediainfo.MyMediaInfoViewModel;
import com.ixvevel.chuji.widget.UIButton;

/**
 * Base binding for my media info page: header, cover list, voice and sign rows.
 */
public abstract class BaseMediaInfoBinding extends ViewDataBinding {
  /**
   * Two UIButtons, three ImageViews, two LinearLayouts and four TextViews are matched by position
   * only; vStatusBar comes last as a plain View.
   */
  protected BaseMediaInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton btnAudio, UIButton btnSign, ImageView ivBack, ImageView ivBg, ImageView ivHeader,
      LinearLayout llAlbum, LinearLayout llVideo, RecyclerView coverList, TextView voiceText,
      TextView tvOtherInfo, TextView tvPerson, TextView tvSign, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudio = btnAudio;
    this.btnSign = btnSign;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHeader = ivHeader;
    this.llAlbum = llAlbum;
    this.llVideo = llVideo;
    this.coverList = coverList;
    this.voiceText = voiceText;
    this.tvOtherInfo = tvOtherInfo;
    this.tvPerson = tvPerson;
    this.tvSign = tvSign;
    this.vStatusBar = vStatusBar;
  }

  @Bindable
  protected MyMediaInfoViewModel mViewModel;

  @NonNull
  public final UIButton btnAudio;

  @NonNull
  public final UIButton btnSign;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * The RecyclerView for covers; it needs an adapter and layout manager before it shows anything.
   */
  @NonNull
  public final RecyclerView coverList;

  @NonNull
  public final TextView voiceText;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvSign;

  /**
   * Typed as a bare View, so only generic View calls such as sizing or visibility work without a
   * cast.
   */
  @NonNull
  public final View vStatusBar;
}
