/*
 * Holds the view references and the view-model variable shared by concrete bindings of the anchor
 * home layout. The constructor receives every looked-up view from a subclass and keeps it in a
 * public final field. Screens can use these fields directly, for example to give the four
 * RecyclerViews their adapters. No abstract setter is declared, so setting mViewModel is left
 * wholly to the subclass.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.anchor.AnchorHomeViewModel;
import com.ixvevel.chuji.widget.banner.ConvenientBanner;
import com.ixvevel.chuji.widget.gift.RewardLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Base binding for the anchor home page: banner header, profile texts, call actions, follow state,
 * and the goods, photo, video and gift lists.
 */
public abstract class AnchorHomeBaseBinding extends ViewDataBinding {
  /**
   * Arguments are matched by position only; with 22 TextView parameters, swapping two compiles
   * without error and silently binds the wrong view.
   */
  protected AnchorHomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConvenientBanner banner,
      CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
      FrameLayout flCover, ImageView ivBack, ImageView ivGift, ImageView ivClose,
      ImageView ivVoicePlay, ImageView ivBackButton, LinearLayout llRoot, LinearLayout noGiftView,
      LinearLayout llChat, LinearLayout followView, LinearLayout llPageNum,
      LinearLayout photosLayout, RelativeLayout expandedActions, Toolbar toolbarCollapsed,
      LinearLayout videosLayout, RewardLayout giftAnimView, Toolbar toolbarExpanded,
      RecyclerView rvGoods, RecyclerView rvGifts, RecyclerView rvPhotos, RecyclerView rvVideos,
      TextView followedView, TextView ivAudioCall, TextView ivDial, TextView ivVideoCall,
      TextView llPhotoList, TextView llVideoList, TextView tvBirth, TextView tvCharmsLevel,
      TextView tvChatEnd, TextView tvGender, TextView tvConnectRate, TextView tvFansNum,
      TextView tvIntroduction, TextView tvBannerIndex, TextView tvNickname, TextView tvNicknameTop,
      TextView tvOnlineStatus, TextView tvUid, TextView tvVideoPrice, TextView tvVoicePrice,
      TextView tvWeight, TextView tvWelcome) {
    // _localFieldCount is passed to ViewDataBinding to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.flCover = flCover;
    this.ivBack = ivBack;
    this.ivGift = ivGift;
    this.ivClose = ivClose;
    this.ivVoicePlay = ivVoicePlay;
    this.ivBackButton = ivBackButton;
    this.llRoot = llRoot;
    this.noGiftView = noGiftView;
    this.llChat = llChat;
    this.followView = followView;
    this.llPageNum = llPageNum;
    this.photosLayout = photosLayout;
    this.expandedActions = expandedActions;
    this.toolbarCollapsed = toolbarCollapsed;
    this.videosLayout = videosLayout;
    this.giftAnimView = giftAnimView;
    this.toolbarExpanded = toolbarExpanded;
    this.rvGoods = rvGoods;
    this.rvGifts = rvGifts;
    this.rvPhotos = rvPhotos;
    this.rvVideos = rvVideos;
    this.followedView = followedView;
    this.ivAudioCall = ivAudioCall;
    this.ivDial = ivDial;
    this.ivVideoCall = ivVideoCall;
    this.llPhotoList = llPhotoList;
    this.llVideoList = llVideoList;
    this.tvBirth = tvBirth;
    this.tvCharmsLevel = tvCharmsLevel;
    this.tvChatEnd = tvChatEnd;
    this.tvGender = tvGender;
    this.tvConnectRate = tvConnectRate;
    this.tvFansNum = tvFansNum;
    this.tvIntroduction = tvIntroduction;
    this.tvBannerIndex = tvBannerIndex;
    this.tvNickname = tvNickname;
    this.tvNicknameTop = tvNicknameTop;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvUid = tvUid;
    this.tvVideoPrice = tvVideoPrice;
    this.tvVoicePrice = tvVoicePrice;
    this.tvWeight = tvWeight;
    this.tvWelcome = tvWelcome;
  }

  /**
   * The only bound variable here; it is protected and has no setter in this class, so only a
   * subclass can assign it.
   */
  @Bindable
  protected AnchorHomeViewModel mViewModel;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as the app's ConvenientBanner rather than a platform view; tvBannerIndex and llPageNum
   * are separate fields.
   */
  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * A LinearLayout distinct from rvGifts, so the empty-gift view and the gift list have
   * independent visibility.
   */
  @NonNull
  public final LinearLayout noGiftView;

  @NonNull
  public final LinearLayout llChat;

  /**
   * A LinearLayout here, while the anchor detail binding's followView is a UIButton, so code
   * shared by the two screens can't treat them alike.
   */
  @NonNull
  public final LinearLayout followView;

  @NonNull
  public final LinearLayout llPageNum;

  @NonNull
  public final LinearLayout photosLayout;

  @NonNull
  public final RelativeLayout expandedActions;

  /**
   * toolbarCollapsed and toolbarExpanded are two separate Toolbars; expandedActions is a
   * RelativeLayout apart from both.
   */
  @NonNull
  public final Toolbar toolbarCollapsed;

  @NonNull
  public final LinearLayout videosLayout;

  /**
   * A RewardLayout from the app's gift widgets rather than a platform view.
   */
  @NonNull
  public final RewardLayout giftAnimView;

  @NonNull
  public final Toolbar toolbarExpanded;

  /**
   * Four separate RecyclerViews, for goods, gifts, photos and videos, each needing its own adapter
   * and layout manager.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView followedView;

  /**
   * Typed TextView despite the iv prefix, as are ivDial and ivVideoCall; use them as TextViews.
   */
  @NonNull
  public final TextView ivAudioCall;

  @NonNull
  public final TextView ivDial;

  @NonNull
  public final TextView ivVideoCall;

  /**
   * llPhotoList and llVideoList are TextViews, while photosLayout and videosLayout are the
   * LinearLayouts.
   */
  @NonNull
  public final TextView llPhotoList;

  @NonNull
  public final TextView llVideoList;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvCharmsLevel;

  @NonNull
  public final TextView tvChatEnd;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvConnectRate;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvBannerIndex;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameTop;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvVideoPrice;

  @NonNull
  public final TextView tvVoicePrice;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWelcome;
}
